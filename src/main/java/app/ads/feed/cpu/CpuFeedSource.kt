/*
 * Supplies a news-style feed from the Baidu CPU content SDK through the NewsDataSource contract:
 * tag lists come from fixed decoded constants, and message pages are loaded on the IO dispatcher
 * by fetchAdsTask. SDK results reach CpuAdListener, which turns each IBasicCPUData into a
 * PushMessage and hands one Resource to the waiting callback. Each built item gets a
 * BasicCpuBinder. NativeStatusCallback reports SDK status events for one item to a handler found
 * by ad id. Loaded lists can be kept in a shared, weakly referenced cache that works only while
 * LogConfig's consoleOutput flag is on.
 */
package app.ads.feed.cpu

import android.content.Context
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlinx.coroutines.withContext
import ad.slot.info.AdSlotInfo as BannerAdSlotInfo
import logging.fragment.DefaultTag
import app.parcel.model.PushMessage
import app.parcel.model.StringPair
import logging.fragment.LogConfig
import app.home.menu.config.Callback2
import app.home.menu.config.Resource
import app.dp.module.source.NewsDataSource
import codec.strings.TextBuilder as StringAppender
import codec.strings.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.Dispatchers
import codec.strings.StringDecoder
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each construction turns on the SDK's device ID and app list permission flags before any request
 * can run, since the init block runs inside the constructor.
 */
class CpuFeedSource : NewsDataSource {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every caller of lazyInstance.value gets the
         * same single CpuFeedSource.
         */
        @JvmField
        val lazyInstance: Lazy<CpuFeedSource> = lazy { CpuFeedSource() }

        /**
         * Its key is the token that fetchMessages passes to fetchAdsTask for a channel's first
         * load.
         */
        @JvmField
        val tokenPair = StringPair(
            StringDecoder.decode(byteArrayOf(), 174),
            ByteStringDecoder.decode(byteArrayOf(), 60)
        )

        /**
         * Keys are cache names and values are weak references, so the garbage collector can clear
         * an entry and a later read then returns null as if nothing were stored.
         */
        @JvmField
        val feedCache = HashMap<String, WeakReference<List<PushMessage>>>()

        init {
            StringDecoder.decode(byteArrayOf(), 54)
        }
    }

    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Returns the tag pairs for a channel: 0 gives twelve pairs and 2 gives eight. Any other
     * channel gives an empty list, still with code 0.
     */
    override suspend fun fetchTags(channel: Int): Resource<List<StringPair>> {
        val adsSlot = ArrayList<StringPair>()
        when(channel) {
            0 -> {
                adsSlot.add(StringPair(StringDecoder.decode(byteArrayOf(), 251), StringDecoder.decode(byteArrayOf(), 198)))
                adsSlot.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 250), StringDecoder.decode(byteArrayOf(), 71)))
                adsSlot.add(StringPair(StringDecoder.decode(byteArrayOf(), 193), ByteStringDecoder.decode(byteArrayOf(), 160)))
                adsSlot.add(StringPair(StringDecoder.decode(byteArrayOf(), 227), ByteStringDecoder.decode(byteArrayOf(), 244)))
                adsSlot.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 61), StringDecoder.decode(byteArrayOf(), 121)))
                adsSlot.add(StringPair(StringDecoder.decode(byteArrayOf(), 89), StringDecoder.decode(byteArrayOf(), 138)))
                adsSlot.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 29), ByteStringDecoder.decode(byteArrayOf(), 26)))
                adsSlot.add(StringPair(StringDecoder.decode(byteArrayOf(), 210), StringDecoder.decode(byteArrayOf(), 78)))
                adsSlot.add(StringPair(StringDecoder.decode(byteArrayOf(), 193), StringDecoder.decode(byteArrayOf(), 57)))
                adsSlot.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 81), StringDecoder.decode(byteArrayOf(), 231)))
                adsSlot.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 130), StringDecoder.decode(byteArrayOf(), 4)))
                adsSlot.add(StringPair(StringDecoder.decode(byteArrayOf(), 127), ByteStringDecoder.decode(byteArrayOf(), 180)))
            }
            2 -> {
                adsSlot.add(StringPair(StringDecoder.decode(byteArrayOf(), 140), StringDecoder.decode(byteArrayOf(), 218)))
                adsSlot.add(StringPair(StringDecoder.decode(byteArrayOf(), 104), StringDecoder.decode(byteArrayOf(), 16)))
                adsSlot.add(StringPair(StringDecoder.decode(byteArrayOf(), 218), ByteStringDecoder.decode(byteArrayOf(), 160)))
                adsSlot.add(StringPair(StringDecoder.decode(byteArrayOf(), 254), ByteStringDecoder.decode(byteArrayOf(), 202)))
                adsSlot.add(StringPair(StringDecoder.decode(byteArrayOf(), 103), ByteStringDecoder.decode(byteArrayOf(), 93)))
                adsSlot.add(StringPair(StringDecoder.decode(byteArrayOf(), 142), StringDecoder.decode(byteArrayOf(), 189)))
                adsSlot.add(StringPair(StringDecoder.decode(byteArrayOf(), 146), StringDecoder.decode(byteArrayOf(), 105)))
                adsSlot.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 31), StringDecoder.decode(byteArrayOf(), 120)))
            }
        }
        return Resource(
            code = 0,
            message = ByteStringDecoder.decode(byteArrayOf(), 1),
            data = adsSlot
        )
    }

    /**
     * Runs the load on Dispatchers.IO with the companion token, passing the channel as the third
     * argument.
     */
    override suspend fun fetchMessages(channel: Int): Resource<List<PushMessage>> {
        return withContext(Dispatchers.IO) {
            fetchAdsTask(tokenPair.key, this@CpuFeedSource, channel)
        }
    }

    /**
     * Returns null while consoleOutput is off, or when the key is absent or its list has been
     * collected.
     */
    override suspend fun readFromCache(cache: String): List<PushMessage>? {
        if (LogConfig.instance.consoleOutput) {
            return feedCache[cache]?.get()
        }
        return null
    }

    /**
     * Stores only when consoleOutput is on and the list is non-null, and returns whether it
     * stored. An existing entry under the same key is replaced.
     */
    override suspend fun saveToCache(cache: String, ads: List<PushMessage>?): Boolean {
        return if (LogConfig.instance.consoleOutput && ads != null) {
            feedCache[cache] = WeakReference(ads)
            true
        } else {
            false
        }
    }

    /**
     * Same IO-dispatched load as fetchMessages, but with a caller-given token and the count in the
     * third argument.
     */
    override suspend fun fetchPage(token: String, count: Int): Resource<List<PushMessage>> {
        return withContext(Dispatchers.IO) {
            fetchAdsTask(token, this@CpuFeedSource, count)
        }
    }

    /**
     * Turns one SDK load into at most one Resource for responseCallback.
     */
    inner class CpuAdListener(
        private val responseCallback: Callback2<Resource<List<PushMessage>>>
    ) : NativeCPUManager.CPUAdListener {
        // Only the first load result or error is passed on
        private val responded = AtomicBoolean(false)

        /**
         * Only the first call to onAdLoaded or onAdError gets through the compare-and-set; any
         * later result is dropped.
         */
        override fun onAdLoaded(ads: List<IBasicCPUData>) {
            if (responded.compareAndSet(false, true)) {
                // An empty SDK list is reported as code 1 with no data, not as an empty success.
                if (ads.isEmpty()) {
                    responseCallback.accept(
                        Resource(
                            code = 1,
                            message = ByteStringDecoder.decode(byteArrayOf(), 131)
                        )
                    )
                    return
                }

                val details = ArrayList<PushMessage>()
                for (data in ads) {
                    DefaultTag.debug(
                        StringDecoder.decode(byteArrayOf(), 156),
                        ByteStringDecoder.decode(byteArrayOf(), 185) + data.title + StringDecoder.decode(byteArrayOf(), 48) + data.type
                    )
                    val type = data.type
                    // Items of one decoded type are skipped unless allowRestrictedType is set. If
                    // every item is skipped, the result is still code 0 with an empty list.
                    if (type == ByteStringDecoder.decode(byteArrayOf(), 215) && !LogConfig.instance.allowRestrictedType) continue

                    val model = PushMessage()
                    model.title = data.title
                    model.name = data.desc
                    model.author = data.author
                    model.time = data.updateTime
                    model.source = data.contentClickUrl
                    model.label = ByteStringDecoder.decode(byteArrayOf(), 76)
                    model.enabled = data.isNeedDownloadApp
                    model.url = data.baiduLogoUrl
                    model.extra = data.brandName
                    // The binder keeps both the SDK item and the model built from it.
                    model.binder = BasicCpuBinder(data, model)
                    // The type code follows the SDK type. The first matching type gives 3 with the
                    // thumbnail as the only tag, and the second gives 4. Any other type gives 1 if
                    // it has images and 0 if not.
                    if (type == ByteStringDecoder.decode(byteArrayOf(), 85)) {
                        model.type = 3
                        model.tags = listOf(data.thumbUrl)
                    } else if (type == ByteStringDecoder.decode(byteArrayOf(), 146)) {
                        // Large images are preferred, and the small ones are used when imageUrls
                        // is null or empty.
                        model.tags = if (data.imageUrls != null && data.imageUrls.isNotEmpty()) data.imageUrls else data.smallImageUrls
                        model.type = 4
                    } else {
                        val tags = if (data.imageUrls != null && data.imageUrls.isNotEmpty()) data.imageUrls else data.smallImageUrls
                        // Elvis binds tighter than >, so null tags count as size 0. For example,
                        // empty imageUrls with three smallImageUrls gives 3 tags and type 1, while
                        // both lists null gives type 0.
                        model.type = if (tags?.size ?: 0 > 0) {
                            1
                        } else {
                            0
                        }
                        model.tags = tags
                    }
                    details.add(model)
                }
                responseCallback.accept(
                    Resource(
                        code = 0,
                        message = ByteStringDecoder.decode(byteArrayOf(), 1),
                        data = details
                    )
                )
            }
        }

        /**
         * The error is logged even when a result was already sent, but only the first outcome
         * reaches the callback. The SDK status code becomes the Resource code, and a decoded
         * default message is used when cause is null.
         */
        override fun onAdError(cause: String?, statusCode: Int) {
            DefaultTag.debug(
                StringDecoder.decode(byteArrayOf(), 55),
                StringDecoder.decode(byteArrayOf(), 138) + cause + ByteStringDecoder.decode(byteArrayOf(), 89) + statusCode
            )

            if (responded.compareAndSet(false, true)) {
                responseCallback.accept(
                    Resource(
                        code = statusCode,
                        message = cause ?: StringDecoder.decode(byteArrayOf(), 100)
                    )
                )
            }
        }

        /**
         * Like the other remaining listener methods, this one only writes a debug log and sends
         * nothing to the callback.
         */
        override fun onVideoDownloadSuccess() {
            DefaultTag.debug(
                StringDecoder.decode(byteArrayOf(), 162),
                ByteStringDecoder.decode(byteArrayOf(), 178)
            )
        }

        override fun onLpCustomEventCallBack(map: HashMap<String, Any>?) {
            // ignored
        }

        /**
         * The reason code is added to the builder by appendDecoded, and then desc is appended
         * after a decoded separator.
         */
        override fun onDisLikeAdClick(reason: Int, desc: String?) {
            val title = StringDecoder.decode(byteArrayOf(), 19)
            val builder = StringBuilder()
            StringAppender.appendDecoded(byteArrayOf(), 72, builder, reason)
            DefaultTag.debug(title,
                builder.append(ByteStringDecoder.decode(byteArrayOf(), 69)).append(desc).toString())
        }

        override fun onExitLp() {
            DefaultTag.debug(
                StringDecoder.decode(byteArrayOf(), 207),
                ByteStringDecoder.decode(byteArrayOf(), 249)
            )
        }

        override fun onVideoDownloadFailed() {
            DefaultTag.debug(
                ByteStringDecoder.decode(byteArrayOf(), 99),
                ByteStringDecoder.decode(byteArrayOf(), 205)
            )
        }
    }

    /**
     * Receives SDK status events for one feed item, identified by adId, within the given context.
     */
    class NativeStatusCallback(
            val context: Context,
            private val adId: String,
            private val adItem: PushMessage
    ) : IBasicCPUData.CpuNativeStatusCB
    {
        // The handler is looked up once, on first use, and reused for all later events. A null
        // result means events lead to no handler call.
        private val lazyAction = lazy {
            LogConfig.instance.findHandler(adId)
        }

        override fun onNotifyPerformance(eventType: String?) {
            // Only one decoded event type triggers the handler. Items of type 4, from the second
            // SDK type in onAdLoaded, call onShow with a new slot info, and all other items call
            // onDetach with the item.
            if (eventType == ByteStringDecoder.decode(byteArrayOf(), 196)) {
                if (adItem.type == 4) {
                    lazyAction.value?.onShow(
                            context,
                            BannerAdSlotInfo(StringDecoder.decode(byteArrayOf(), 85))
                    )
                } else {
                    lazyAction.value?.onDetach(context, adItem)
                }
            }
            // Every event is logged, whether or not it triggered the handler.
            DefaultTag.debug(
                ByteStringDecoder.decode(byteArrayOf(), 14),
                ByteStringDecoder.decode(byteArrayOf(), 129) + eventType
            )
        }

        override fun onPermissionShow() {
            DefaultTag.debug(
                StringDecoder.decode(byteArrayOf(), 118),
                ByteStringDecoder.decode(byteArrayOf(), 213)
            )
        }

        // Only logs the app status and the accompanying integer.
        override fun onAdStatusChanged(appStatus: String?, red: Int) {
            DefaultTag.debug(ByteStringDecoder.decode(byteArrayOf(), 96), StringDecoder.decode(byteArrayOf(), 222) + appStatus + StringDecoder.decode(byteArrayOf(), 88) + red)
        }

        // The last four callbacks only log and change no state.
        override fun onAdDownloadWindowShow() {
            DefaultTag.debug(StringDecoder.decode(byteArrayOf(), 20), StringDecoder.decode(byteArrayOf(), 73))
        }

        override fun onPermissionClose() {
            DefaultTag.debug(StringDecoder.decode(byteArrayOf(), 248), ByteStringDecoder.decode(byteArrayOf(), 98))
        }

        override fun onPrivacyLpClose() {
            DefaultTag.debug(StringDecoder.decode(byteArrayOf(), 119), ByteStringDecoder.decode(byteArrayOf(), 144))
        }

        override fun onPrivacyClick() {
            DefaultTag.debug(ByteStringDecoder.decode(byteArrayOf(), 245), StringDecoder.decode(byteArrayOf(), 16))
        }
    }
}
