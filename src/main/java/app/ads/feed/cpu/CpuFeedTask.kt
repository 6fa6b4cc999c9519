package app.ads.feed.cpu

import app.home.menu.config.Callback2
import app.home.menu.config.Resource
import app.parcel.model.PushMessage
import app.storage.util.ContextHolder
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks the Baidu content feed for page [page] of [channel] (a channel id; one that is not a number falls back to
 * 1022, as the channel feed does) and waits for the feed's first answer.
 */
suspend fun fetchAdsTask(channel: String, source: CpuFeedSource, page: Int): Resource<List<PushMessage>> =
    suspendCancellableCoroutine { continuation ->
        val listener = source.CpuAdListener(Callback2 { continuation.resume(it) })
        NativeCPUManager(ContextHolder.context, CpuFeedSource.tokenPair.name, listener)
            .loadAd(page, channel.toIntOrNull() ?: 1022, true)
    }
