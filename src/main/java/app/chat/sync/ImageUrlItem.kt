/*
 * Binds an image URL to an ImageView through Glide. It fades in the loaded drawable with the
 * shared default transition and shows a flat light-grey placeholder until loading finishes.
 */
package app.chat.sync

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import app.base.common.glide.ImageTransitions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ImageUrlItem(@JvmField var imageUrl: String) : ViewBinder() {
    override fun bind(view: View) {
        val imageView = view as ImageView?
        if (imageView != null) {
            Glide.with(imageView)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions().transition(ImageTransitions.defaultFactory))
                    .placeholder(ColorDrawable(0xFFF2F2F2.toInt()))
                    .into(imageView)
        }
    }
}
