/*
 * Keeps home-screen scene and card lists as Gson JSON strings in an MMKV key-value store, and
 * supplies fixed default lists and a drawable lookup for item IDs. The save methods serialize on
 * the IO dispatcher and write under a key produced by StringDecoder at each call. loadCards reads
 * a key back, logs the raw text and parses it, falling back to a built-in list when nothing usable
 * is stored. The defaults and the icon mapping are hard-coded, so they need no storage.
 */
package app.home.data.impl

import app.storage2.MmkvStorage as KvStore
import app.system.Logger
import com.app.core.common.wifi.data.WifiDataSource
import app.model.ItemState as DefaultItemState
import app.model.ExtendedItem
import app.model.ItemState
import com.lsyandroiddc.cqgctsalloy.uu.R.drawable as ConnectingFragment
import com.google.gson.reflect.TypeToken
import codec.strings.StringDecoder as StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import codec.strings.StringDecoder

class HomeDataImpl  : WifiDataSource {


    override suspend fun getScenesOrNull(): List<ItemState>? = null

    /**
     * A serialization failure is caught and becomes an empty string, so the key is still
     * overwritten and the method still returns true. The Boolean result never reports a failed
     * write.
     */
    override suspend fun saveScenes(list: List<ItemState>): Boolean = withContext(Dispatchers.IO) {
        val json = try {
            com.google.gson.Gson().toJson(list)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: ""

        KvStore.instance.mmkv.encode(StringDecoder.decode(byteArrayOf(), 16), json)
        true
    }

    override suspend fun getCardsOrNull(): List<ExtendedItem>? = null

    /**
     * A missing key, an empty string, malformed JSON or a parsed empty list all lead to the
     * eight-item default below. For example, a stored "[]" parses to an empty list, fails takeIf
     * and returns the defaults.
     */
    override suspend fun loadCards(): MutableList<ExtendedItem> = withContext(Dispatchers.IO) {
        val json = KvStore.instance.mmkv.decodeString(StringCipher.decrypt(byteArrayOf(), 170), "").orEmpty()
        Logger.log(StringCipher.decrypt(byteArrayOf(), 117), StringDecoder.decode(byteArrayOf(), 102) + json)

        val list: MutableList<ExtendedItem>? = if (json.isNotEmpty()) {
            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // drop. Without it, Gson builds ExtendedItem elements as plain maps instead.
            val type = object : TypeToken<List<ExtendedItem>>() {}.type
            try {
                com.google.gson.Gson().fromJson<MutableList<ExtendedItem>?>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        // 没有保存的卡片时使用默认列表
         return@withContext list?.takeIf { it.isNotEmpty() } ?: mutableListOf<ExtendedItem>(
            ExtendedItem(15),
            ExtendedItem(26),
            ExtendedItem(9, allowCache = true),
            ExtendedItem(8, allowCache = true),
            ExtendedItem(7, allowCache = true),
            ExtendedItem(3, allowCache = true),
            ExtendedItem(23, allowCache = true),
            ExtendedItem(4, allowCache = true)
        )
    }

    /**
     * Uses the same error handling as saveScenes but writes under its own key. It accepts any
     * ItemState list, while loadCards returns ExtendedItem.
     */
    override suspend fun saveCards(list: List<ItemState>): Boolean = withContext(Dispatchers.IO) {
        val json = try {
            com.google.gson.Gson().toJson(list)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: ""

        KvStore.instance.mmkv.encode(StringDecoder.decode(byteArrayOf(), 123), json)
        true
    }

    /**
     * Always returns the same six items, freshly built on each call, in the order 11, 6, 12, 13,
     * 2, 14.
     */
    override     suspend fun getDefaultScenes(): List<ItemState>? = withContext(Dispatchers.IO) {
        val json = KvStore.instance.mmkv.decodeString(StringCipher.decrypt(byteArrayOf(), 171), "")
        return@withContext mutableListOf<ExtendedItem>().apply {
            add(ExtendedItem(11))
            add(ExtendedItem(6))
            add(ExtendedItem(12))
            add(ExtendedItem(13))
            add(ExtendedItem(2))
            add(ExtendedItem(14))
        }
    }


    override suspend fun getDefaultCards(): List<DefaultItemState> {
        return emptyList()
    }

    override suspend fun saveDefaultCards(list: List<DefaultItemState>): Boolean {
        return false
    }

    /**
     * Maps an item ID to a drawable resource. Every ID in both default lists has its own branch.
     * Any other ID, such as 5, falls through to the same signal-boost icon that 9 uses.
     */
    override fun getWifiIconScene(iconScene: Int): Int {
        return when (iconScene) {
            9 -> ConnectingFragment.wifi_icon_scenes_signal_boost
            6 -> ConnectingFragment.wifi_icon_scenes_camera_check
            11 -> ConnectingFragment.wifi_icon_scenes_security_check // 安全检测
            2 -> ConnectingFragment.wifi_icon_scenes_cool_down
            24 -> ConnectingFragment.wifi_icon_scenes_short_video_clean // 短视频清理
            25 -> ConnectingFragment.wifi_icon_scenes_qq_clean
            3 -> ConnectingFragment.wifi_icon_scenes_wechat_clean // 微信清理
            7 -> ConnectingFragment.wifi_icon_scenes_qq_speed
            8 -> ConnectingFragment.wifi_icon_scenes_uninstall_clean // 卸载残留
            12 -> ConnectingFragment.wifi_icon_scenes_network_test
            4 -> ConnectingFragment.wifi_icon_scenes_network_speed // 优化网速
            15 -> ConnectingFragment.wifi_icon_scenes_hot_sharing
            13 -> ConnectingFragment.wifi_icon_scenes_power_speed
            23 -> ConnectingFragment.wifi_icon_scenes_antivirus // 病毒查杀
            14 -> ConnectingFragment.wifi_icon_scenes_network_check
            26 -> ConnectingFragment.wifi_icon_scenes_signal_speed // 信号加强
            else -> ConnectingFragment.wifi_icon_scenes_signal_boost
        }
    }

    companion object {

        init {
            StringDecoder.decode(byteArrayOf(), 97)
        }
    }
}
