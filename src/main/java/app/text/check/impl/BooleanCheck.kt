package app.text.check.impl

import codec.strings.TextBuilder

// The hidden-string hook under the name the point list's click listener uses; hands on to the one stand-in.
object BooleanCheck {
    @JvmStatic
    fun check(bytes: ByteArray, key: Int, value: Boolean?): Boolean = TextBuilder.matches(bytes, key, value)
}
