/*
 * Gives XmlConfigReader a name and an input stream opened from the app's assets. Its companion
 * exposes a single instance, created lazily and already loaded.
 */
package app.crash

import codec.strings.StringDecoder as StringCodec
import app.config2.XmlConfigReader
import codec.strings.StringDecoder
import java.io.IOException
import java.io.InputStream

class AssetResourceLoader : XmlConfigReader() {

    companion object Companion {

        // Created on first use and loaded once
        val lazyComponent: AssetResourceLoader by lazy {
            AssetResourceLoader().apply { loadConfig() }
        }

        init {
            StringDecoder.decode(byteArrayOf(), 48)
        }
    }

    override fun getName(): String {
        return StringCodec.decode(byteArrayOf(), 101)
    }

    @Throws(IOException::class)
    override fun openStream(): java.io.InputStream {
        val assetManager = getContext().assets
        // IOException from AssetManager.open, for example on a missing asset, propagates to the
        // caller.
        return assetManager.open(StringDecoder.decode(byteArrayOf(), 207))
    }
}
