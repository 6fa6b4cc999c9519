/*
 * Carries no fields, so every EmptyKey equals every other and hashes alike, while toString builds
 * its text through the codec string helpers.
 */
package app.cache.api.entry

import codec.strings.TextBuilder as FieldAppender
import codec.strings.StringDecoder

class EmptyKey {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EmptyKey
    }
    
    override fun hashCode(): Int {
        // Each step adds zero and 0L hashes to 0, so the result is always 0, which agrees with
        // equals treating all instances as equal.
        var result = 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0L.hashCode()
        return result
    }
    
    override fun toString(): String {
        // The appenders write into builder in this order, and the last call's result is the
        // returned string.
        val builder = StringBuilder()
        FieldAppender.appendIntField(byteArrayOf(), 241, builder, 0)
        FieldAppender.appendField(byteArrayOf(), 239, builder, null)
        FieldAppender.appendNextField(byteArrayOf(), 140, builder, null)
        val builder1 = builder.append(StringDecoder.decode(byteArrayOf(), 38)).append(0L)
        return FieldAppender.appendAndBuild(byteArrayOf(), 226, builder1)
    }
}
