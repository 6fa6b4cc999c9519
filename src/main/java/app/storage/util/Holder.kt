package app.storage.util

import codec.strings.StringDecoder

class Holder {

    companion object {
        @JvmField
        val NONE: Holder? = null

        // Decodes a string when the class is loaded; the result is not kept
        init {
            StringDecoder.decrypt(byteArrayOf(), 89)
        }
    }
}
