/*
 * Forwards image loads to the ImageLoadCallback held in the inherited value and is also an
 * ImageLoadCallback, so callers use one shared instance. When nothing is held, it logs through
 * CacheKeyProvider and reports false.
 */
package app.image.loader

import android.widget.ImageView
import app.monitor.manager.ValueHolder
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder
import kit.core.util.CoroutineLaunchers.CoroutineHelpers as CoroutineLaunchers

class ImageLoader : ValueHolder<ImageLoadCallback>(),
    ImageLoadCallback {

    companion object {
        private val instanceLazy = CoroutineLaunchers.lazyNoDeadlock { ImageLoader() }
        val instance: ImageLoader get() = instanceLazy.value

        @JvmStatic
        @JvmName("obtain")
        fun getInstance(): ImageLoader = instance

        init {
            // decoded value is not used
            ByteDecoder.decode(byteArrayOf(), 152)
        }
    }

    /**
     * A null result means value was unset, and the debug log is written on every such call.
     */
    private fun resolveDelegate(): ImageLoadCallback? {
        return value ?: run {
            CacheKeyProvider.debug(
                StringDecoder.decode(byteArrayOf(), 8),
                ByteDecoder.decode(byteArrayOf(), 55)
            )
            null
        }
    }

    override fun tryLoad(
        imageView: ImageView,
        data: Any,
        width: Int,
        height: Int,
        resId: Int,
        emptyResId: Int
    ): Boolean {
        // Arguments are passed by position, so width, height, resId and emptyResId map to the
        // interface's resizeX, resizeY, borderRadius and borderWidth. A false from the delegate is
        // returned as is.
        return resolveDelegate()?.tryLoad(imageView, data, width, height, resId, emptyResId)
            ?: return false
    }

    /**
     * Uses size for both dimensions, so loadImage(view, data, 48) calls tryLoad(view, data, 48,
     * 48, 0, 0).
     */
    fun loadImage(imageView: ImageView, data: Any, size: Int = 0, resId: Int = 0, emptyResId: Int = 0): Boolean =
        tryLoad(imageView, data, size, size, resId, emptyResId)

    override fun tryLoadFallback(
        imageView: ImageView,
        data: Any,
        width: Int,
        height: Int,
        resId: Int,
        emptyResId: Int
    ): Boolean {
        // Works like tryLoad: it forwards to the delegate's fallback and returns false when no
        // delegate is held.
        return resolveDelegate()?.tryLoadFallback(imageView, data, width, height, resId, emptyResId)
            ?: return false
    }
}
