package lib.ui.ext

import android.widget.ImageView

/** Loads [data] (a resource id, file, address) into the view, as lib.base.ui.image.loadImage does. */
fun ImageView.loadImage(data: Any) = lib.base.ui.image.loadImage(this, data)
