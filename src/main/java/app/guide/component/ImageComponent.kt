/*
 * Gives the guide a fresh ImageView for its step, made in the parent's context and showing the
 * resource id passed in at construction.
 */
package app.guide.component

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.mc.cpyr.guide.Guide

/** A picture under the guide's highlight. */
class ImageComponent(private val imageRes: Int) : Guide.Component {
    override fun createView(parent: ViewGroup): View =
        ImageView(parent.context).apply { setImageResource(imageRes) }
}
