/*
 * Holds a named suspend action with a mutable state counter, and gives value equality over name
 * and action plus a text form built from decoded separators.
 */
package app.model

import codec.strings.TextBuilder as BuilderDecoder
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder

class AdTmplImageTextBinding (
    val name: String, 
    val action: suspend () -> Boolean
) {
    /**
     * Starts at 1 and is left out of equals and hashCode, so changing it never alters equality or
     * the hash.
     */
    var state = 1

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AdTmplImageTextBinding -> false
            name != other.name -> false
            // Uses the function object's own equals, so two bindings match only when their action
            // objects compare equal.
            action != other.action -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 255)).append(name)
            .append(ByteDecoder.decode(byteArrayOf(), 159)).append(action)
        return BuilderDecoder.appendTailAndBuild(byteArrayOf(-66), 151, builder)
    }
}
