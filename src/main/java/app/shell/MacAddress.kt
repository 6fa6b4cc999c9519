/*
 * Looks up a hardware address string, first from one named network interface and then, only if
 * that lookup gives null, from a file read as text. Both lookups catch their exceptions and print
 * the stack trace, so callers see either a string or null.
 */
package app.shell

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.NetworkInterface
import java.util.Collections
import ooOoOo00.oo0o0O0O.oooO0oO.ooOooO

object MacAddress {

    @JvmStatic
    fun getMacAddress(): String? {
        val unparsedMacAddress =
            getIPAddressFromInterfaces() ?: (getMacAddressFromFile() ?: return null)

        return unparsedMacAddress
    }

    /**
     * @Desc 获取mac地址
     */
    private fun getMacAddressFromFile(): String? {
        var value: String? = null
        var fr: FileInputStream? = null
        var r: StringWriter? = null
        var `in`: BufferedReader? = null
        try {
            fr = FileInputStream(ooOooO(byteArrayOf(), 130))
            r = StringWriter()
            val buffer = CharArray(2048)
            var n: Int
            `in` = BufferedReader(InputStreamReader(fr, ooOooO(byteArrayOf(), 103)))
            // Copies the whole file through a 2048-char buffer until read returns -1 at the end of
            // the stream.
            while (`in`.read(buffer).also { n = it } != -1) {
                r.write(buffer, 0, n)
            }
            value = r.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            `in`?.close()
            r?.close()
            fr?.close()
        }
        return value
    }

    /**
     * @Desc 获取mac地址
     */
    private fun getIPAddressFromInterfaces(): String? {
        var value: String? = null
        try {
            val networkInterfaces =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in networkInterfaces) {
                if (intf.name != ooOooO(byteArrayOf(), 145)) continue
                // A matching interface with no hardware address ends the search with an empty
                // string, not null.
                val macBytes = intf.hardwareAddress ?: return ""
                val res1 = java.lang.StringBuilder()
                for (b in macBytes) {
                    res1.append(String.format(ooOooO(byteArrayOf(), 97), b))
                }
                // Drops the final character, which trims whatever the format appends after the
                // last byte.
                if (res1.length > 0) {
                    res1.deleteCharAt(res1.length - 1)
                }
                value = res1.toString()
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }
}
