/*
 * Holds one ad parameter as a name, type and value triple, with value-based equality so two
 * separately built parameters compare equal.
 */
package ad.slot.info

import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder as StringCipher

class AdParam(val name: String, val type: String, val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdParam) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Mixes the three field hashes with multiplier 31, matching equals, so equal parameters hash
     * alike.
     */
    override fun hashCode(): Int = (name.hashCode() * 31 + type.hashCode()) * 31 + value.hashCode()

    override fun toString(): String =
        StringCipher.decode(byteArrayOf(), 239) + name + ByteDecoder.decrypt(byteArrayOf(), 167) + type +
                StringCipher.decode(byteArrayOf(), 136) + value + ')'

}
