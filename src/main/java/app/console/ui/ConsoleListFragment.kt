/*
 * Builds a console screen that lists diagnostic text rows about the current online configuration
 * and some locally cached counters. The fragment creates a data-binding layout, exposes its
 * RecyclerView, sets a title, and supplies a fixed set of row items through drawItems. Each row
 * extends BaseTextItem, which reads the current config from SessionManager and calls the row's
 * getServerConfig and render only when both the config and the selected section are present. Rows
 * built on ConfigStore also read integers from the default KV cache under keys rebuilt from byte
 * arrays. Each render awaits these async lookups one after another before assembling its string.
 */
package app.console.ui

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ads.config.ApiResult as AdConfig
import app.ads.config.AdSettings
import app.ads.config.ConfigStore
import app.ads.config.TabConfig as ServerConfig
import app.ads.config.TabConfig
import codec.strings.StringDecoder as StringCipher
import app.config.api.model.OnlineConfig
import app.config.api.model.SessionManager
import app.console.ui.databinding.PppLayoutConsoleListBinding
import app.cache.probe.AppProxy
import app.storage.kv.KVCaches
import codec.strings.StringDecoder as TextCipher
import codec.strings.TextBuilder as TextBuilders
import com.tz.gg.appproxy.config.bean.WinMsg
import kotlinx.coroutines.rx3.await

internal class ConsoleListFragment : DrawableFragment() {

    /**
     * Assigned only in onCreateBinding, so getRecyclerView and onActivityCreated must run after
     * it, or the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PppLayoutConsoleListBinding

    override fun getRecyclerView(): RecyclerView {
        return binding.rvItems
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        // Inflated with attachToParent false because the returned root is handed back to the base
        // class instead of being attached here.
        binding = PppLayoutConsoleListBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title is set after super.onActivityCreated, by which point onCreateBinding has
        // already assigned the binding.
        binding.title = TextCipher.decode(byteArrayOf(), 20)
    }

    /**
     * The order of the addItem calls is the order the rows are shown.
     */
    override suspend fun drawItems(): ArrayList<DrawableFragment.ConsoleItem> {
        // Capacity 16 holds the 13 rows added below without the list having to grow.
        val list = ArrayList<DrawableFragment.ConsoleItem>(16)
        addItem(list, DelayStatusItem())
        addItem(list, ItemSummaryItem())
        addItem(list, FieldTypesItem())
        addItem(list, ListSizeItem())
        addItem(list, ToStringItem())
        addItem(list, NameDetailItem())
        addItem(list, CateCountItem())
        addItem(list, ExtraInfoItem())
        addItem(list, CodeItem())
        addItem(list, DetailItem())
        addItem(list, StatusItem())
        addItem(list, ErrorItem())
        addItem(list, ListItem())
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Generic over the config section F that a row displays, so each subclass supplies only how to
     * pick that section and how to render it.
     */
    abstract class BaseTextItem<F>(title: CharSequence) : DrawableFragment.TextItem(title) {

        // 取当前在线配置中的对应数据, 取不到时显示占位文本
        override suspend fun loadText(): CharSequence {
            // Two placeholder texts keep the cases apart: one when there is no current config at
            // all, another when the config exists but this row's section is null.
            val config = SessionManager.currentConfig()
            return if (config == null) {
                StringCipher.decode(byteArrayOf(), 53)
            } else {
                val value = getServerConfig(config)
                if (value == null) TextCipher.decode(byteArrayOf(), 71) else render(config, value)
            }
        }

        /**
         * Returning null here makes loadText show the section-missing placeholder, and render is
         * then never called.
         */
        abstract fun getServerConfig(config: OnlineConfig): F?

        abstract suspend fun render(config: OnlineConfig, value: F): CharSequence
    }

    /**
     * Shared base for every row that renders the ConfigStore section of the config.
     */
    abstract class ConfigStoreItem(title: CharSequence) : BaseTextItem<ConfigStore>(title) {
        override fun getServerConfig(config: OnlineConfig): ConfigStore? {
            return config.getConfigStore()
        }
    }

    internal class DelayStatusItem : ConfigStoreItem(StringCipher.decode(byteArrayOf(), 219)) {

        /**
         * Maps the last sync time from AppProxy to the label followed by the difference syncTime
         * minus time, then awaits that single value. For example, syncTime 1000 and time 400 with
         * label "a" gives "a600".
         */
        suspend fun getDelayStatus(time: Long, label: String): String {
            return AppProxy.liveLastSyncTime.map { syncTime -> label + (syncTime - time) }.await()
        }

        override suspend fun render(config: OnlineConfig, value: ConfigStore): CharSequence = describe(value)

        /**
         * The six delays are awaited in sequence, each subscribing to liveLastSyncTime again, so
         * the pieces can come from different sync values if that source changes in between.
         */
        suspend fun describe(value: ConfigStore): String {
            val localTimeDelay = getDelayStatus(value.getLocalTime(), TextCipher.decode(byteArrayOf(), 38))
            val timeout = getDelayStatus(value.getTimeout(), StringCipher.decode(byteArrayOf(), 176))
            val expiry = getDelayStatus(value.getExpiry(), StringCipher.decode(byteArrayOf(), 114))
            val bootIntervalDelay = getDelayStatus(value.emptyCacheC, TextCipher.decode(byteArrayOf(), 90))
            val asyncDelay = getDelayStatus(value.emptyCacheA, TextCipher.decode(byteArrayOf(), 208))
            val transformCommon = getDelayStatus(value.emptyCacheB, TextCipher.decode(byteArrayOf(), 119))

            // The first delay starts the builder, and the remaining five are added in a fixed
            // order, with appendLast supplying the final piece.
            val builder = TextBuilders.newBuilder(localTimeDelay)
            TextBuilders.appendText(byteArrayOf(), 238, builder, timeout)
            TextBuilders.appendText(byteArrayOf(), 46, builder, expiry)
            TextBuilders.appendText(byteArrayOf(), 166, builder, bootIntervalDelay)
            TextBuilders.appendText(byteArrayOf(), 143, builder, asyncDelay)
            return TextBuilders.appendLast(byteArrayOf(), 249, builder, transformCommon)
        }
    }

    internal class ExtraInfoItem : ConfigStoreItem(StringCipher.decode(byteArrayOf(), 20)) {
        override suspend fun render(config: OnlineConfig, value: ConfigStore): CharSequence = describe(value)

        /**
         * Combines the extra routes with a cached version and the config's versionCode. For
         * example, a cached 5 and a versionCode 7 end with "5(7)".
         */
        suspend fun describe(value: ConfigStore): String {
            val version = value.versionCode
            val cache = KVCaches.getDefault()
            // 异或还原缓存键名
            val keyBytes = byteArrayOf()
            // Walks from the end down to index 1, XORing each byte with its predecessor. Going
            // downward means each step still reads the predecessor before it is changed. Index 0
            // is handled last with a constant.
            for (index in 14 downTo 1) {
                keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
            }
            keyBytes[0] = (90 xor keyBytes[0].toInt()).toByte()
            val cachedVersion = cache.getInt(String(keyBytes, Charsets.UTF_8)).await()
            // Stays null when there are no extra routes. An empty route list becomes an empty
            // string through formatRoutes.
            val asc = value.getExtraRoutes()?.let { formatRoutes(it) }
            val builder = StringBuilder()
            TextBuilders.appendField(byteArrayOf(), 129, builder, asc)
            return builder.append(TextCipher.decode(byteArrayOf(), 24)).append(cachedVersion)
                .append('(').append(version).append(')').toString()
        }
    }

    internal class ItemSummaryItem : BaseTextItem<AdSettings>(TextCipher.decode(byteArrayOf(), 44)) {
        override fun getServerConfig(config: OnlineConfig): AdSettings? {
            return config.getAdSettings()
        }

        /**
         * Shows the settings' own toString followed by the news-ad flag and a closing bracket.
         */
        override suspend fun render(config: OnlineConfig, value: AdSettings): CharSequence {
            val intro = value.toString()
            val detail = value.isNewsAdEnabled
            return intro + TextCipher.decode(byteArrayOf(), 105) + detail + "]"
        }
    }

    internal class FieldTypesItem : BaseTextItem<TabConfig>(TextCipher.decode(byteArrayOf(), 215)) {
        override fun getServerConfig(config: OnlineConfig): TabConfig? {
            return config.getTabConfig()
        }

        /**
         * Lists the type of each of the four tabs in order. A missing tab gives a null type, which
         * StringBuilder appends as the text "null".
         */
        override suspend fun render(config: OnlineConfig, value: TabConfig): CharSequence {
            val builder = StringBuilder()
                .append(StringCipher.decode(byteArrayOf(), 135))
                .append(value.getFirstTab()?.type)
                .append(StringCipher.decode(byteArrayOf(), 153))
                .append(value.getSecondTab()?.type)
                .append(TextCipher.decode(byteArrayOf(), 111))
                .append(value.getThirdTab()?.type)
                .append(TextCipher.decode(byteArrayOf(), 46))
            return TextBuilders.appendLastChar(builder, value.getFourthTab()?.type, '}')
        }
    }

    internal class ListSizeItem : BaseTextItem<AdConfig>(TextCipher.decode(byteArrayOf(), 206)) {
        override fun getServerConfig(config: OnlineConfig): AdConfig? {
            return config.getAdConfig()
        }

        override suspend fun render(config: OnlineConfig, value: AdConfig): CharSequence {
            // A null item list counts as 0, so this row always shows a number.
            val result = value.getItems()?.size ?: 0
            return StringCipher.decode(byteArrayOf(), 238) + result
        }
    }

    internal class ToStringItem : BaseTextItem<ServerConfig>(TextCipher.decode(byteArrayOf(), 154)) {
        override fun getServerConfig(config: OnlineConfig): ServerConfig? {
            return config.getServerConfig()
        }

        override suspend fun render(config: OnlineConfig, value: ServerConfig): CharSequence {
            // Wraps the section's toString in braces. A value printing as "x" shows as "{x}".
            return "{$value}"
        }
    }

    internal class NameDetailItem : ConfigStoreItem(StringCipher.decode(byteArrayOf(), 110)) {
        /**
         * Joins group, module and index into one line. The appendText and appendField calls add
         * their labelled pieces before the index is appended.
         */
        override suspend fun render(config: OnlineConfig, value: ConfigStore): CharSequence {
            val group = value.getGroup()
            val module = value.getModule()
            val builder = StringBuilder()
            TextBuilders.appendText(byteArrayOf(), 245, builder, group)
            TextBuilders.appendField(byteArrayOf(), 190, builder, module)
            return builder.append(StringCipher.decode(byteArrayOf(), 47))
                .append(value.getIndex()).toString()
        }
    }

    internal class CateCountItem : BaseTextItem<List<WinMsg>>(StringCipher.decode(byteArrayOf(), 71)) {
        override fun getServerConfig(config: OnlineConfig): List<WinMsg>? {
            return config.getWinMsgs()
        }

        override suspend fun render(config: OnlineConfig, value: List<WinMsg>): CharSequence {
            // An empty list gets its own text, so the counting branch always has at least one
            // entry.
            return if (value.isNullOrEmpty()) {
                StringCipher.decode(byteArrayOf(), 198)
            } else {
                // Tallies messages per cateType. For example, types A, B, A give A=2 and B=1 with
                // a total of 3. Iteration follows ArrayMap's internal order, which is not
                // necessarily the order the types first appear.
                val countMap = ArrayMap<String, Int>(4)
                value.forEach {
                    countMap[it.cateType] = (countMap[it.cateType] ?: 0) + 1
                }
                val sb = StringBuilder()
                countMap.forEach {
                    // A separator goes before every entry except the first, which is detected by
                    // the builder still being empty.
                    if (sb.isNotEmpty()) sb.append(StringCipher.decode(byteArrayOf(), 125))
                    sb.append(it.key)
                    sb.append(StringCipher.decode(byteArrayOf(), 139))
                    sb.append(it.value)
                }
                TextCipher.decode(byteArrayOf(), 27) + value.size +
                        StringCipher.decode(byteArrayOf(), 185) + sb.toString() + "}"
            }
        }
    }

    internal class CodeItem : ConfigStoreItem(StringCipher.decode(byteArrayOf(), 191)) {
        override suspend fun render(config: OnlineConfig, value: ConfigStore): CharSequence {
            // Stays null when the config has no code routes.
            val routes = value.getCodeRoutes()?.let { formatRoutes(it) }
            val cache = KVCaches.getDefault()
            // 异或还原缓存键名
            val keyBytes = byteArrayOf()
            // Same backward XOR walk as the other rows, but bounded by the array's own size
            // instead of a fixed index.
            for (index in keyBytes.size - 1 downTo 1) {
                keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
            }
            keyBytes[0] = (127 xor keyBytes[0].toInt()).toByte()
            val count = cache.getInt(String(keyBytes, Charsets.UTF_8)).await()
            val code = value.getCode()
            val builder = StringBuilder()
            builder.append(TextCipher.decode(byteArrayOf(), 177))
            builder.append(value.getLabel())
            TextBuilders.appendField(byteArrayOf(), 244, builder, routes)
            // Appends the cached count and then the code inside an opening parenthesis, leaving
            // finishText to complete the string.
            val result = builder.append(StringCipher.decode(byteArrayOf(), 202)).append(count)
                .append('(').append(code)
            return TextBuilders.finishText(byteArrayOf(), 57, result)
        }
    }

    internal class DetailItem : ConfigStoreItem(TextCipher.decode(byteArrayOf(), 174)) {
        override suspend fun render(config: OnlineConfig, value: ConfigStore): CharSequence {
            // Gathers status, cached count, ids, group, module, countries and routes before
            // building, so every async lookup finishes before any text is assembled.
            val status = value.getStatus()
            val cache = KVCaches.getDefault()
            // 异或还原缓存键名
            val keyBytes = byteArrayOf()
            for (index in keyBytes.size - 1 downTo 1) {
                keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
            }
            keyBytes[0] = (58 xor keyBytes[0].toInt()).toByte()
            val count = cache.getInt(String(keyBytes, Charsets.UTF_8)).await()
            val cid = value.getCid()
            val group = value.getGroup()
            val module = value.getModule()
            val countries = value.getCountries()
            val asc = value.getDetailRoutes()?.let { formatRoutes(it) }
            val builder = StringBuilder()
            builder.append(TextCipher.decode(byteArrayOf(), 6))
            builder.append(value.getTitle())
            TextBuilders.appendText(byteArrayOf(), 42, builder, cid)
            TextBuilders.appendField(byteArrayOf(), 205, builder, asc)
            builder.append(TextCipher.decode(byteArrayOf(), 51))
            // The cached count comes first, followed by the status in parentheses, and group,
            // countries and module are added after that.
            builder.append(count)
            builder.append('(')
            builder.append(status)
            TextBuilders.appendText(byteArrayOf(), 189, builder, group)
            TextBuilders.appendField(byteArrayOf(), 117, builder, countries)
            return TextBuilders.appendLast(byteArrayOf(), 76, builder, module)
        }
    }

    internal class StatusItem : ConfigStoreItem(TextCipher.decode(byteArrayOf(), 174)) {
        override suspend fun render(config: OnlineConfig, value: ConfigStore): CharSequence {
            val routes = value.getStatusRoutes()?.let { formatRoutes(it) }
            val message = value.getMessage()
            val cache = KVCaches.getDefault()
            // 异或还原缓存键名
            val keyBytes = byteArrayOf()
            // Rebuilds the first cache key with the backward XOR walk starting at a fixed index. A
            // second key follows, rebuilt the same way from its own array and constant.
            for (index in 14 downTo 1) {
                keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
            }
            keyBytes[0] = (187 xor keyBytes[0].toInt()).toByte()
            val firstCount = cache.getInt(String(keyBytes, Charsets.UTF_8)).await()
            val secondCache = KVCaches.getDefault()
            val secondKeyBytes = byteArrayOf()
            for (index in 17 downTo 1) {
                secondKeyBytes[index] = (secondKeyBytes[index].toInt() xor secondKeyBytes[index - 1].toInt()).toByte()
            }
            secondKeyBytes[0] = (secondKeyBytes[0].toInt() xor 107).toByte()
            // Unlike the other lookups, this one passes an explicit default of 0 to getInt.
            val secondCount = secondCache.getInt(String(secondKeyBytes, Charsets.UTF_8), 0).await()
            val builder = StringBuilder()
            builder.append(StringCipher.decode(byteArrayOf(), 150))
            builder.append(value.getState())
            builder.append(StringCipher.decode(byteArrayOf(), 107))
            builder.append(value.getResult())
            TextBuilders.appendText(byteArrayOf(), 119, builder, routes)
            TextBuilders.appendText(byteArrayOf(), 67, builder, message)
            // Shows the second counter before the first, which is the reverse of the order in
            // which they were read.
            val result = builder.append(StringCipher.decode(byteArrayOf(), 70)).append(secondCount)
                .append(TextCipher.decode(byteArrayOf(), 197)).append(firstCount)
            return TextBuilders.closeText(byteArrayOf(), 229, result)
        }
    }

    internal class ErrorItem : ConfigStoreItem(StringCipher.decode(byteArrayOf(), 155)) {
        override suspend fun render(config: OnlineConfig, value: ConfigStore): CharSequence {
            val error = value.getErrorRoutes()?.let { formatRoutes(it) }
            val cache = KVCaches.getDefault()
            // 异或还原缓存键名
            val keyBytes = byteArrayOf()
            // The walk starts at index 12 for this row's key before index 0 is combined with its
            // constant.
            for (index in 12 downTo 1) {
                keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
            }
            keyBytes[0] = (205 xor keyBytes[0].toInt()).toByte()
            val count = cache.getInt(String(keyBytes, Charsets.UTF_8)).await()
            val builder = StringBuilder()
            // Shows the error code, then any error routes, then the cached count, and finishText
            // closes the string.
            builder.append(StringCipher.decode(byteArrayOf(), 17))
            builder.append(value.getErrorCode())
            TextBuilders.appendText(byteArrayOf(), 189, builder, error)
            val result = builder.append(StringCipher.decode(byteArrayOf(), 191)).append(count)
            return TextBuilders.finishText(byteArrayOf(), 194, result)
        }
    }

    internal class ListItem : ConfigStoreItem(StringCipher.decode(byteArrayOf(), 15)) {
        override suspend fun render(config: OnlineConfig, value: ConfigStore): CharSequence {
            // When there are no list routes, list is null and string concatenation shows it as
            // "null".
            val list = value.getListRoutes()?.let { formatRoutes(it) }
            val status = value.getListStatus()
            return TextCipher.decode(byteArrayOf(), 133) + status +
                    TextCipher.decode(byteArrayOf(), 255) + list + "}"
        }
    }

    companion object {
        // 空列表时返回空串
        private fun formatRoutes(routes: List<ConfigStore.Route2>): String {
            return if (routes.isEmpty()) "" else routes.joinToString(transform = { route -> route.toString() })
        }
    }
}
