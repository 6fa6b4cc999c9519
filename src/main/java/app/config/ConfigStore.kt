/*
 * Gives the process a single ConfigStore through factory. It reads a JSON string from a key-value
 * store and parses it with Gson into ItemLists. The loader runs only on the first read of config.
 * Later reads return that same cached object, so writes to the store after that point are not
 * seen.
 */
package app.config

import android.util.Log
import codec.strings.StringDecoder as ByteDecoder
import app.gallery.storage.KeyValueStore
import codec.strings.StringDecoder
import app.model.descriptor.ItemLists
import com.google.gson.Gson

class ConfigStore {
    companion object {
        private val instanceLazy = lazy { ConfigStore() }
        val factory get() = instanceLazy.value

        init {
            StringDecoder.decode(byteArrayOf(), 76)
        }
    }

    private val loaderLazy = lazy {
        // 从MMKV存储中获取JSON字符串
        val json = KeyValueStore.instance.kv.decodeString(ByteDecoder.decode(byteArrayOf(), 97), "")
        Log.i(ByteDecoder.decode(byteArrayOf(), 17), StringDecoder.decode(byteArrayOf(), 95) + json)

        // 使用Gson解析JSON字符串为ItemLists对象，解析失败或结果为空时使用空列表
        val parsed = try {
            Gson().fromJson(json, ItemLists::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A missing key yields the default empty string. A parse exception or a null result falls
        // back to three empty lists, so config is never null.
        parsed ?: ItemLists(ArrayList(), ArrayList(), ArrayList())
    }

    val config: ItemLists get() = loaderLazy.value

}
