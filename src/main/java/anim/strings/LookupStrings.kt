/*
 * Turns byte arrays into UTF-8 strings through xorDecode, with each numbered decodeString function
 * pairing its own array with a fixed key. Every call builds a new array, decodes it in place and
 * wraps the result, so nothing is cached between calls. A few named accessors forward to numbered
 * decoders. Keys are passed as Int, but only their low eight bits reach the data.
 */
package anim.strings

import kotlin.experimental.xor

/**
 * The object has no fields, so calls share no state.
 */
object LookupStrings {

    /**
     * Every numbered decoder follows this pattern. A new array per call stops the in-place
     * xorDecode from running twice over the same bytes, and the String constructor turns malformed
     * UTF-8 into U+FFFD instead of throwing.
     */
    fun decodeString01(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,58)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString02(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,138)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString03(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,17)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString04(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,79)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString05(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,74)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString06(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,192)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString07(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,128)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString08(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,90)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString09(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,152)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString10(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,56)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString11(): String {
        val bytes = byteArrayOf()

        // This uses the same key as decodeString17, so the two outputs can differ only through
        // their byte arrays.
        xorDecode(bytes,156)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString12(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,16)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString13(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,186)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString14(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,127)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString15(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,1)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString16(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,59)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString17(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,156)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString18(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,88)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString19(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,235)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString20(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,5)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString21(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,167)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString22(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,86)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString23(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,157)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString24(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,224)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString25(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,94)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString26(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,38)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString27(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,53)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString28(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,181)
        return String(bytes, Charsets.UTF_8)
    }

    // 从末尾起每个字节与前一字节异或，首字节再与 key 异或（原地修改）
    // The battery receiver's names for five of the numbered strings (one hidden string, two machine names;
    // which number each is no line shows, all read their bytes alike).
    fun batteryChangedAction() = decodeString01()
    /**
     * Each accessor reruns its decoder on every call rather than keeping the string.
     */
    fun levelExtraKey() = decodeString02()
    fun typeExtraKey() = decodeString04()
    fun chargingStartedAction() = decodeString05()
    fun chargingStoppedAction() = decodeString06()

    /**
     * Undoes a chained XOR by walking down from the last index and XORing each byte with the one
     * before it. That earlier byte is still in its encoded form because the loop runs backwards;
     * an ascending loop would mix in values that were already decoded. The first byte has no
     * predecessor, so it takes the key instead. The array needs at least one byte, since index 0
     * is always written.
     */
    fun xorDecode(bytes: ByteArray, multiByte: Int): ByteArray {
        // For bytes 0x10, 0x30, 0x35 and key 5: i=2 gives 0x35 xor 0x30 = 0x05, and i=1 gives 0x30
        // xor 0x10 = 0x20. Byte 0 then becomes 0x10 xor 0x05 = 0x15, leaving 0x15, 0x20, 0x05.
        for (i in bytes.size-1 downTo 1) {
            bytes[i] = (bytes[i] xor bytes[i - 1])
        }
        // toByte keeps the low eight bits, so 192 becomes -64 (0xC0) and 235 becomes -21 (0xEB).
        // The XOR works on those same bits, so keys above 127 act as their unsigned byte value.
        bytes[0] = (bytes[0] xor multiByte.toByte())
        // Returns the same array it changed. The decoders ignore this return value and read their
        // own reference, which already holds the result.
        return bytes
    }

    fun decodeString29(): String {
        val bytes = byteArrayOf()

        // Key 215 is above 127, so it reaches the first byte as -41, which has the bit pattern
        // 0xD7.
        xorDecode(bytes,215)
        return String(bytes, Charsets.UTF_8)
    }

    fun decodeString30(): String {
        val bytes = byteArrayOf()

        xorDecode(bytes,9)
        return String(bytes, Charsets.UTF_8)
    }

    // Event names the flow handlers report; their hidden bytes are not in the first commit, so they read empty,
    // as the decoder stand-in gives for an empty array.
    fun flowStartEvent(): String = String(byteArrayOf(), Charsets.UTF_8)

    fun flowRouteEvent(): String = String(byteArrayOf(), Charsets.UTF_8)

    fun firstDisplayEvent(): String = String(byteArrayOf(), Charsets.UTF_8)

    fun secondDisplayEvent(): String = String(byteArrayOf(), Charsets.UTF_8)

    fun thirdDisplayEvent(): String = String(byteArrayOf(), Charsets.UTF_8)

    // The keyed look-up the ad consumers call with their hidden bytes: as the decoder stand-in, the bytes as they are.
    fun get(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
