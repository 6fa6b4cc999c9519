/*
 * Loads keys the same way as LowerCaseListSource, but builds the lookup key from bytes at runtime.
 * toString renders every key with a label.
 */
package app.ads.config

import app.config.api.model.SessionManager
import codec.strings.StringDecoder
import jsonkit.core.util.GsonUtil as JsonUtil
import codec.strings.StringDecoder as TextDecoder
import java.util.Locale

class XorListSource : AbstractKeyFilter() {

    init {
        fillMissing()
    }

    override fun getAvailableKeys(): List<String> {
        val keyBytes = byteArrayOf()
        // 逐字节异或还原查询键
        for (i in keyBytes.size - 1 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        keyBytes[0] = (124 xor keyBytes[0].toInt()).toByte()

        val rawListJson = SessionManager.lookup(String(keyBytes, Charsets.UTF_8))
        if (rawListJson.isNotEmpty()) {
            val rawList = JsonUtil.parseList(rawListJson, String::class.java)
                ?.map { item -> item.lowercase(Locale.getDefault()) }

            return if (rawList == null) listOf() else rawList
        } else {
            return listOf()
        }
    }

    override fun toString(): String {
        // Each entry shows values[key], or the key itself when that is null. A colon follows, then
        // one of two labels chosen by comparing getValue(key) with a decoded constant. Entries are
        // joined with ", ".
        val joined = keys.joinToString { key ->
            val value = values[key] ?: key
            return@joinToString "$value:${if (getValue(key) == TextDecoder.decode(byteArrayOf(26), 43)) TextDecoder.decode(byteArrayOf(38), 95) else StringDecoder.decode(byteArrayOf(), 127)}"
        }

        return joined
    }
}
