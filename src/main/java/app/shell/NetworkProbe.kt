/*
 * Parses ping-style text output into a TextPair. It also checks whether resolving a fixed host
 * gives exactly a fixed pair of addresses. parsePingOutput finds marker strings in the text,
 * checks one numeric field only by logging, and keeps the second of four parsed delays.
 * isDnsConsistent resolves, sorts and compares on every read.
 */
package app.shell

import android.util.Log
import app.device.util.LogUtils
import app.model.TextPair
import app.util.number.toDelay
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Arrays
import o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO
import o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o0OOooo
import o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oOO0oo0O
import ooOoOo00.oo0o0O0O.oooO0oO.ooOooO

object NetworkProbe {
    init {
        ooOooO(byteArrayOf(), 129)
    }

    /**
     * 解析输出文本，src为空时firstIndex为-1
     */
    fun parsePingOutput(host: String, src: String?): TextPair {
        val ret = TextPair(host, "")
        // Null or empty input is flagged with firstIndex -1. Any other input gets firstIndex 0,
        // and secondIndex changes only if a delay parses below.
        if (src.isNullOrEmpty()) {
            ret.firstIndex = -1
            return ret
        }
        ret.firstIndex = 0

        var index1 = src.indexOf(ooOooO(byteArrayOf(), 31), 0, true)
        // The offset of 10 skips past the marker. A match at position 0 counts as not found, and a
        // marker at 5 gives a field start of 15.
        if (index1 > 0) index1 += 10
        val index2 = src.indexOf(oooO0oO(byteArrayOf(), 95), 0, true)
        if (index1 > 0 && index2 > 0
            && index1 < index2
        ) {
            val curEntityStr = src.substring(index1, index2)
            Log.i(ooOooO(byteArrayOf(), 249), ooOooO(byteArrayOf(), 144) + curEntityStr)
            try {
                // The parsed value is discarded, so this step only logs an error when the field is
                // not an integer.
                curEntityStr.toInt()
            } catch (e: Exception) {
                val tag = ooOooO(byteArrayOf(), 146)
                val builder = StringBuilder()
                oOO0oo0O(byteArrayOf(), 8, builder, curEntityStr)
                Log.e(tag, builder.append(ooOooO(byteArrayOf(), 27)).toString())
            }
        }
        val index3 = src.indexOf(ooOooO(byteArrayOf(), 120))
        if (index3 > 0) {
            val delayStr = src.substring(
                index3 + 8,
                src.indexOf(ooOooO(byteArrayOf(), 46))
            )
            // The delay text is split on the same marker used to find it, and fewer than four
            // parts throw into the catch below.
            val delays = delayStr.split(ooOooO(byteArrayOf(), 120))
            try {
                var d = delays[0].toFloat()
                d.toDelay()
                d = delays[1].toFloat()
                // Only the second delay is stored, and the others are converted just so a
                // malformed value reaches the error log. If the second delay parses and a later
                // one fails, secondIndex stays set.
                ret.secondIndex = d.toDelay()
                d = delays[2].toFloat()
                d.toDelay()
                d = delays[3].toFloat()
                d.toDelay()
            } catch (e: Exception) {
                val tag = oooO0oO(byteArrayOf(), 109)
                val builder = StringBuilder()
                o0OOooo(byteArrayOf(), 40, builder, delayStr)
                Log.e(tag, builder.append(ooOooO(byteArrayOf(), 122)).toString())
            }
        }
        return ret
    }

    /**
     * 测试DNS解析是否一致
     */
    val isDnsConsistent: Boolean
        get() {
            LogUtils.logInfo(oooO0oO(byteArrayOf(), 75), ooOooO(byteArrayOf(), 115))
            val hostName = oooO0oO(byteArrayOf(), 34)
            val rules = arrayOfNulls<String>(2)
            rules[0] = oooO0oO(byteArrayOf(), 196)
            rules[1] = oooO0oO(byteArrayOf(), 61)
            var addresses: Array<String?>? = null
            try {
                val entries = InetAddress.getAllByName(hostName)
                if ((entries != null) && (entries.size > 0)) {
                    addresses = arrayOfNulls(entries.size)
                    for (i in entries.indices) {
                        addresses[i] = entries[i].hostAddress
                    }
                }
            } catch (e: UnknownHostException) {
                e.printStackTrace()
            }
            Arrays.sort(rules)
            if (addresses != null) {
                if (addresses.size > 1) {
                    Arrays.sort(addresses)
                }
            }
            LogUtils.logInfo(
                oooO0oO(byteArrayOf(), 76),
                ooOooO(byteArrayOf(), 231) + Arrays.toString(rules)
            )
            LogUtils.logInfo(
                oooO0oO(byteArrayOf(), 92),
                ooOooO(byteArrayOf(), 225) + Arrays.toString(addresses)
            )
            // This is true only when the resolved list has the same length and, after both sorts,
            // the same entries as rules. A failed lookup leaves addresses null and gives false.
            // Two matching addresses in any order give true, and three give false.
            var value = Arrays.equals(rules, addresses)
            LogUtils.logInfo(ooOooO(byteArrayOf(), 27), oooO0oO(byteArrayOf(), 201) + value)

            return value
        }
}
