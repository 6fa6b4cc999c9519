/*
 * Loads any image source into an ImageView through Glide, either center-cropped as the primary
 * load or fit-centered as the fallback. Both paths go through loadWithRequest, whose lambda
 * applies the size, placeholder and error options plus the scale type. The request then has
 * animation disabled and is started. Both methods return true without checking whether the load
 * succeeds.
 */
package app.image.loader2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoadCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

class ImageLoader : ImageLoadCallback {
    override fun tryLoad(
        view: ImageView,
        source: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        error: Int
    ): Boolean {
        loadWithRequest(view, source) { b, t ->
            applyOptions(b, width, height, placeholder, error)
            b.centerCrop()
        }
        return true
    }

    override fun tryLoadFallback(
        view: ImageView,
        source: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        error: Int
    ): Boolean {
        loadWithRequest(view, source) { b, _ -> applyOptions(b, width, height, placeholder, error); b.fitCenter() }
        return true
    }

    // Missing placeholder or error drawables fall back to the empty icon
    private fun applyOptions(
        b: RequestBuilder<Drawable>,
        width: Int,
        height: Int,
        placeholder: Int,
        error: Int
    ) {
        // Size is overridden only when both sides are positive, so 0x200 keeps Glide's own sizing.
        if (width > 0 && height > 0) b.override(width, height)
        // Zero means no resource id was supplied.
        if (placeholder != 0) {
            b.placeholder(placeholder)
        } else {
            b.placeholder(ResourceIds.api_icon_image_empty)
        }
        if (error != 0) {
            b.error(error)
        } else {
            b.error(ResourceIds.api_icon_image_empty)
        }
    }

    private fun loadWithRequest(
        view: ImageView,
        source: Any?,
        block: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit
    ) {
        val b = Glide.with(view.context).load(source)
        val t = b
        // The block runs before dontAnimate and into, so its options are set before the request
        // starts; t is the same builder as b.
        block(b, t)
        b.dontAnimate()
        b.into(view)
    }
}
