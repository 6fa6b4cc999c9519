/*
 * Holds a code, type, label and version, and gives value equality over all four, a hash from the
 * same fields in the same order, and a text form that puts decoded separators before each field.
 */
package app.model

import codec.strings.TextBuilder as BuilderDecoder
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder

class AdTmplMediaPBinding (
    var code: Int, 
    val type: Int, 
    val label: String, 
    var version: Int
) {
    /**
     * Code and version are mutable yet part of equality and hashing, so changing them on an
     * instance held in a hash set or used as a map key leaves it under its old hash.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AdTmplMediaPBinding -> false
            code != other.code -> false
            type != other.type -> false
            label != other.label -> false
            version != other.version -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // With code 1, type 2, label "a" (hash 97) and version 3: 1*31+2=33, 33*31+97=1120, then
        // 1120*31+3=34723.
        var result = code
        result = 31 * result + type
        result = 31 * result + label.hashCode()
        result = 31 * result + version
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteDecoder.decode(byteArrayOf(), 244)).append(code)
            .append(StringDecoder.decode(byteArrayOf(), 68)).append(type)
            .append(ByteDecoder.decode(byteArrayOf(), 12)).append(label)
            .append(StringDecoder.decode(byteArrayOf(), 55))
            .append(version)
        return BuilderDecoder.appendAndBuild(byteArrayOf(), 248, builder)
    }
}
