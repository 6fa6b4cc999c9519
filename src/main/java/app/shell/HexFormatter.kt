package app.shell

import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder
import java.util.Locale

object HexFormatter {

    init {
        StringDecoder.decode(byteArrayOf(), 172)
        TextDecoder.decode(byteArrayOf(), 233)
    }

    // Formats bytes as upper-case, colon-separated hex pairs.
    fun toHex(data: ByteArray): String {
        val sb = StringBuilder(data.size * 2)
        for (i in data.indices) {
            var hex = Integer.toHexString(data[i].toInt())
            val len = hex.length
            if (len == 1) hex = "0" + hex
            // Negative bytes are sign-extended; keep only the last two digits.
            if (len > 2) hex = hex.substring(len - 2)
            sb.append(hex.uppercase(Locale.getDefault()))
            if (i < data.size - 1) sb.append(':')
        }
        return sb.toString()
    }
}
