/*
 * A listener type for NetworkTestViewModel that extends BiCallback over a String and an Int. Its
 * companion runs a fixed sequence of decode calls and discards their results.
 */
package app.router.internal

import codec.strings.StringDecoder as StringCipher
import app.home.menu.config.BiCallback
import codec.strings.StringDecoder

interface NetworkCheckViewModel : BiCallback<String, Int> {

    object Init {
        init {
            StringCipher.decode(byteArrayOf(), 252)
            StringDecoder.decode(byteArrayOf(), 10)
            StringDecoder.decode(byteArrayOf(), 191)
            StringDecoder.decode(byteArrayOf(), 141)
        }
    }

    companion object {
        /**
         * This is set when the companion loads, so begin() runs then, and Init's four decodes come
         * before begin's own four.
         */
        val begin: Boolean = begin()

        fun begin(): Boolean {
            // Touching Init makes its initializer run first.
            Init
            StringDecoder.decode(byteArrayOf(), 2)
            StringDecoder.decode(byteArrayOf(), 114)
            StringCipher.decode(byteArrayOf(), 119)
            StringDecoder.decode(byteArrayOf(), 88)
            return true
        }
    }
}
