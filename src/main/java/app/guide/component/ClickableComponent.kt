package app.guide.component

import android.view.View
import android.view.ViewGroup
import com.mc.cpyr.guide.Guide

/** A tappable area under the guide's highlight that hands its taps to [listener]. */
class ClickableComponent(private val listener: View.OnClickListener) : Guide.Component {
    override fun createView(parent: ViewGroup): View {
        val size = (parent.resources.displayMetrics.density * 48f + 0.5f).toInt()
        return View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            setOnClickListener(listener)
        }
    }
}
