/*
 * Records the base size of each TextView under a bound view and rescales those views whenever the
 * shared text scale LiveData changes. bindView walks the tree, applies the current scale at once,
 * and then attaches a listener. While the view is in a window, that listener subscribes
 * scaleObserver, scoped to a FragmentActivity when the context yields one and forever otherwise,
 * and it unsubscribes on detach. The optional listener is told about each resized TextView and
 * then once for each change.
 */
package sdk.ad.textscale

import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import base.config.text.scale.TextScaleConfig as TextScaleStore
import java.lang.ref.WeakReference

class TextScaler {
    /**
     * The values are pixel sizes read at collection time. Scaling therefore always multiplies the
     * original size instead of compounding, and the map holds strong references to the views.
     */
    val textSizes = LinkedHashMap<View, Float>()
    var scale = 1f

    val scaleObserver = object : Observer<Float> {
        override fun onChanged(newValue: Float) {
            // Equal values are ignored, so the call in bindView does nothing while the scale is
            // still 1f. For example, a base of 30px at scale 1.5 becomes 45px.
            if (newValue != scale) {
                scale = newValue
                textSizes.forEach { (view, baseSize) ->
                    (view as? TextView)?.let { textView ->
                        val newSize = baseSize * scale
                        // The PX unit matches what textSize returned, so no density conversion is
                        // applied twice.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
                        listener?.onTextScaled(textView, newSize)
                    }
                }
                listener?.onScaleChanged()
            }
        }
    }

    inner class AttachListener(view: View) : View.OnAttachStateChangeListener {
        val viewRef = WeakReference(view)

        override fun onViewAttachedToWindow(view: View) {
            val fragmentActivity = view.context.let { context ->
                when (context) {
                    is FragmentActivity -> context
                    is ContextWrapper -> (context.baseContext as? FragmentActivity)
                    else -> null
                }
            }
            if (fragmentActivity != null) {
                TextScaleStore.getInstance().textScale().observe(fragmentActivity, scaleObserver)
            } else {
                TextScaleStore.getInstance().textScale().observeForever(scaleObserver)
            }
        }

        override fun onViewDetachedFromWindow(view: View) {
            TextScaleStore.getInstance().textScale().removeObserver(scaleObserver)
        }
    }

    var attachListener: AttachListener? = null
    var nestingDepth = 0

    fun collectTextSizes(view: View, inItemTree: Boolean) {
        if (!inItemTree) nestingDepth++

        when (view) {
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    collectTextSizes(child, true)
                }
            }

            is TextView -> {
                val textSize = view.textSize
                val viewId = view.id
                textSizes[view] = textSize
            }
        }

    }

    fun bindView(view: View) {
        // nestingDepth is raised by the top-level collection and never lowered here, so only the
        // first bindView gathers sizes.
        if (nestingDepth <= 0) {
            collectTextSizes(view, inItemTree = false)
        }
        scaleObserver.onChanged(
            TextScaleStore.getInstance().textScale().value ?: 1f
        )
        if (attachListener?.viewRef?.get() != view) {
            attachListener = AttachListener(view).also {
                view.addOnAttachStateChangeListener(it)
                // A view that is already attached gets no attach event, so the subscription is
                // made immediately.
                if (view.isAttachedToWindow) it.onViewAttachedToWindow(view)
            }
        }
    }

    var listener: ScaleListener? = null

    interface ScaleListener {
        fun onTextScaled(textView: TextView, newSize: Float)
        fun onScaleChanged()
    }
}
