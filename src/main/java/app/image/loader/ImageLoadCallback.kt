package app.image.loader

import android.widget.ImageView

/**
 * A loader contract in which each method takes a target ImageView, source data and four ints, and
 * returns a Boolean. ImageLoader returns false when no implementation is set.
 */
interface ImageLoadCallback {

    fun tryLoad(
        imageView: ImageView,
        data: Any,
        resizeX: Int,
        resizeY: Int,
        borderRadius: Int,
        borderWidth: Int
    ): Boolean

    fun tryLoadFallback(
        imageView: ImageView,
        data: Any,
        resizeX: Int,
        resizeY: Int,
        borderRadius: Int,
        borderWidth: Int
    ): Boolean
}
