package app.image.loader2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoadCallback
import o0OOOoOo.oo0OO00.oooO0oO.o00o0O0
import o0OOOoOo.oo0OO00.oooO0oO.ooOooOO0

class ImageLoader : ImageLoadCallback {
    override fun tryLoad(
        view: ImageView,
        source: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadWithRequest(view, source) { b, t ->
            applyOptions(b, width, height, placeholder, error)
            b.o0OOoo()
        }
        return true
    }

    override fun tryLoadFallback(
        view: ImageView,
        source: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadWithRequest(view, source) { b, _ -> applyOptions(b, width, height, placeholder, error); b.o00o0ooo() }
        return true
    }

    // Missing placeholder or error drawables fall back to the empty icon
    private fun applyOptions(
        b: ooOooOO0<Drawable>,
        width: Int,
        height: Int,
        placeholder: Int,
        error: Int
    ) {
        if (width > 0 && height > 0) b.oO00OoOO(width, height)
        if (placeholder != 0) {
            b.o00o00(placeholder)
        } else {
            b.o00o00(ResourceIds.api_icon_image_empty)
        }
        if (error != 0) {
            b.Oooo0(error)
        } else {
            b.Oooo0(ResourceIds.api_icon_image_empty)
        }
    }

    private fun loadWithRequest(
        view: ImageView,
        source: Any?,
        block: (ooOooOO0<Drawable>, ooOooOO0<Drawable>) -> Unit
    ) {
        val b = o00o0O0.o00o0ooo(view.context).oo0O00o0(source)
        val t = b
        block(b, t)
        b.ooOooOO0()
        b.o00O00Oo(view)
    }
}
