package app.runtime.calls.bridge.core

import codec.strings.TextBuilder

/** The hidden-string hook's flag test under the name its callers use: hands on to TextBuilder (value == true). */
object CallBridge {

    @JvmStatic
    fun checkFlag(bytes: ByteArray, key: Int, value: Boolean?): Boolean = TextBuilder.matches(bytes, key, value)
}
