/*
 * Wraps a list of AdParam values, finds one by a chosen field, and compares lists by their
 * contents.
 */
package ad.slot.info

import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder as StringCipher

class AdParamList(val params: List<AdParam>) {
    // True when the param's type equals the encoded type name
    fun hasType(param: AdParam?): Boolean = param?.type == StringCipher.decode(byteArrayOf(), 46)

    /**
     * paramType picks the field to match: 1 uses type, 2 uses value, and any other number uses
     * name. The first match in list order wins, and null comes back when none matches or the list
     * is empty.
     */
    fun findParam(param: String, paramType: Int): AdParam? {
        val tag = when (paramType) {
            1 -> AdParam::type
            2 -> AdParam::value
            else -> AdParam::name
        }
        val p = params.find {
            tag.invoke(it) == param
        }
        return p
    }

    override fun toString(): String = ByteDecoder.decrypt(byteArrayOf(), 68) + params + ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdParamList) return false
        return params == other.params
    }

    override fun hashCode(): Int = params.hashCode()
}
