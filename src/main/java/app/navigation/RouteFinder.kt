/*
 * Looks up services by route path through ARouter; loading the object also runs a fixed series of
 * string decodes whose results are discarded.
 */
package app.navigation

import com.alibaba.android.arouter.launcher.ARouter
import codec.strings.StringDecoder as StringCipher
import codec.strings.StringDecoder

object RouteFinder {

    // Decoded once when the object loads; the values are not kept
    init {
        StringDecoder.decode(byteArrayOf(), 181)
        StringDecoder.decode(byteArrayOf(), 68)
        StringCipher.decode(byteArrayOf(), 55)
        StringCipher.decode(byteArrayOf(), 24)
        StringCipher.decode(byteArrayOf(), 49)
        StringDecoder.decode(byteArrayOf(), 166)
        StringDecoder.decode(byteArrayOf(), 157)
        StringDecoder.decode(byteArrayOf(), 144)
        StringCipher.decode(byteArrayOf(), 192)
        StringCipher.decode(byteArrayOf(), 2)
        StringCipher.decode(byteArrayOf(), 219)
        StringCipher.decode(byteArrayOf(), 70)
        StringDecoder.decode(byteArrayOf(), 77)
        StringCipher.decode(byteArrayOf(), 12)
        StringCipher.decode(byteArrayOf(), 185)
        StringDecoder.decode(byteArrayOf(), 123)
        StringCipher.decode(byteArrayOf(), 89)
    }

    /**
     * Returns whatever navigation() yields for the path, or null; T is not reified, so the cast
     * does not check the type and a mismatch shows up only where the caller uses the result.
     */
    fun <T> findService(path: String): T? {
        return ARouter.getInstance().build(path).navigation() as? T
    }
}
