package lib.base.ui.image

import android.widget.ImageView
import app.image.loader.ImageLoader

/** Loads [data] (an address, file or resource id) into [view] through the app's image loader. */
fun loadImage(view: ImageView, data: Any) {
    ImageLoader.instance.loadImage(view, data)
}
