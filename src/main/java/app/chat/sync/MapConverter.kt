/*
 * Converts a value to a map: a null or non-text value yields an empty map, and text yields a
 * one-entry map holding its string form.
 */
package app.chat.sync

import codec.strings.StringDecoder as DecodeUtil

object MapConverter {
    @JvmStatic
    fun toMap(obj: Any?): Map<*, *> {
        if (obj == null) {
            return mapOf<Any, Any>()
        }

        return when (obj) {
            is CharSequence -> mapOf(Pair(DecodeUtil.decode(byteArrayOf(), 187), obj.toString()))
            else -> mapOf<Any, Any>()
        }
    }
}
