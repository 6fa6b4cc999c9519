/*
 * Resolves a channel category, requests the next page of content through a lazily built loader,
 * and maps the returned content records into feed items. fetchRange sets the request parameters on
 * the loader's manager, increments the loader's page counter, calls loadAd, and then adds a fresh
 * data observable to the loader's pending callback queue under its lock. The returned stream is
 * that observable mapped to NativeClickAction items, so results arrive only when the loader
 * delivers data to it. Each item carries a click callback bound back to this source.
 */
package app.cpu.feed

import android.content.Context
import app.chat.sync.FeedItem
import datasource.FeedCacheStore
import app.chat.sync.ItemEntry
import app.cpu.feed.loader.CpuLoader
import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.IBasicCPUData
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable
import java.util.LinkedList

abstract class CpuFeedSource(
    val name: String,
    val context: Context,
    val slotId: String
) : FeedCacheStore {
    // Pages are served by the page loader of the channel subclass.
    override fun fetchPages(): Observable<List<ItemEntry>> {
        // Casts this source to AdLoadRequest and delegates to its provider, then casts the emitted
        // list to ItemEntry without checking element types.
        return (this as AdLoadRequest).provider.fetchPages().toObservable().map { it as List<ItemEntry> }
    }

    /**
     * Lazy, so one loader is created per source on first use, and its page counter and pending
     * queue persist across fetchRange calls.
     */
    val loader by lazy { CpuLoader(context, slotId) }
    /**
     * -1 means the category is unresolved.
     */
    var categoryId = -1

    /**
     * start and count are not read here: each call simply requests the page after the previous
     * one.
     */
    override fun fetchRange(start: Int, count: Int): Observable<List<FeedItem>> {
        val l = loader
        // With an empty name the id stays -1, is passed to loadAd as is, and resolution is retried
        // on the next call; for example "1021" gives 1021 and "news" gives 1022.
        if (categoryId == -1) {
            if (name.isNotEmpty()) {
                // A name that is not a number falls back to channel 1022.
                categoryId = name.toIntOrNull() ?: 1022
            }
        }
        
        // Parameters are rebuilt on every call, so the loader's current font size is applied to
        // each request.
        val builder = CPUAdRequest.Builder()
        builder.setLpFontSize(l.fontSize)
        builder.setDownloadAppConfirmPolicy(1)
        l.getManager().setRequestParameter(builder.build())
        l.getManager().setRequestTimeoutMillis(10000)
        
        val observable = CpuLoader.CpuDataObservable()
        l.pageNumber++
        l.getManager().loadAd(l.pageNumber, categoryId, true)
        
        // The loader reads this queue from its own callbacks, so additions lock the same object.
        synchronized(l.pendingCallbacks) {
            (l.pendingCallbacks as LinkedList<Any>).add(observable)
        }
        
        l.logger.d(StringDecoder.decode(byteArrayOf(), 124) + observable.hashCode())
        
        val mapped = observable.map(object : Function<List<IBasicCPUData>, List<FeedItem>> {
            override fun apply(dataList: List<IBasicCPUData>): List<FeedItem> {
                // Records of one type are dropped before mapping.
                return dataList
                    .filter { it.type != StringDecoder.decode(byteArrayOf(), 105) }
                    .map { ad ->
                        val nat = NativeClickAction()
                        nat.cpuData = ad
                        nat.url = ad.contentClickUrl
                        
                        val multiImgs = ad.imageUrls
                        val altImgs = ad.smallImageUrls
                        
                        // Uses three small images when more than two exist, otherwise the first
                        // large image, otherwise the thumbnail; for example, two small images and
                        // one large image give a one-item list holding the large image.
                        if (altImgs != null && altImgs.isNotEmpty() && altImgs.size > 2) {
                            nat.tags = listOf(altImgs[0], altImgs[1], altImgs[2])
                        } else if (multiImgs != null && multiImgs.isNotEmpty()) {
                            nat.tags = listOf(multiImgs[0])
                        } else {
                            nat.tags = listOf(ad.thumbUrl)
                        }
                        
                        nat.title = ad.title
                        
                        // A type matching no branch leaves author and category unset.
                        when (ad.type) {
                            StringCodec.decode(byteArrayOf(), 91) -> {
                                nat.author = ad.author
                                nat.formattedDate = ad.updateTime
                                nat.category = StringDecoder.decode(byteArrayOf(), 240)
                            }
                            StringDecoder.decode(byteArrayOf(), 212) -> {
                                nat.author = ad.author
                                nat.formattedDate = ad.updateTime
                                nat.category = StringCodec.decode(byteArrayOf(), 132)
                            }
                            StringDecoder.decode(byteArrayOf(), 155) -> {
                                nat.author = ad.author
                                nat.formattedDate = ad.updateTime
                                nat.category = StringCodec.decode(byteArrayOf(), 211)
                            }
                            StringCodec.decode(byteArrayOf(), 30) -> {
                                // A null or empty brand name falls back to fixed text.
                                nat.author = ad.brandName?.takeIf { it.isNotEmpty() }
                                    ?: StringDecoder.decode(byteArrayOf(), 185)
                                nat.formattedDate = StringDecoder.decode(byteArrayOf(), 204)
                                nat.category = StringCodec.decode(byteArrayOf(), 52)
                            }
                        }
                        
                        // Every item ends up with an empty date.
                        nat.formattedDate = ""
                        
                        nat.clickCallback = FontSizeApplier(this@CpuFeedSource)
                        nat
                    }
            }
        })

        return mapped
    }
}
