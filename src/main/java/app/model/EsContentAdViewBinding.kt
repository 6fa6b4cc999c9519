/*
 * Ties a key and value string to a ViewFactory and treats two bindings as equal only when all
 * three match. The hash combines the same fields in the same order, and the text form places a
 * decoded separator before each field.
 */
package app.model

import ad.loader.core.render.ViewFactory
import codec.strings.TextBuilder as BuilderDecoder
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder

class EsContentAdViewBinding (
    val key: String, 
    val value: String, 
    val origin: ViewFactory
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is EsContentAdViewBinding -> false
            key != other.key -> false
            value != other.value -> false
            // Relies on ViewFactory's equals, and if that class does not override it, only the
            // same factory instance matches.
            origin != other.origin -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Follows the field order used in equals, so equal bindings always yield equal hashes.
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + origin.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 78)).append(key)
            .append(StringDecoder.decode(byteArrayOf(), 196))
            .append(value)
            .append(ByteDecoder.decode(byteArrayOf(), 108)).append(origin)
        return BuilderDecoder.appendAndBuild(byteArrayOf(), 149, builder)
    }
}
