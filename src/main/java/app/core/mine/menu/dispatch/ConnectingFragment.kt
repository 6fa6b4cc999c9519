/*
 * A view model that handles taps on menu entries and reports ad status changes. dispatchAd first
 * clears a tapped item's count and body, stores the current pendingItems list in the menu cache
 * and publishes the tapped index on indexLive. It then branches on the item type: some types check
 * an account config flag and either send a local broadcast or show a toast, others open an H5 page
 * or record tracking parameters and navigate. pendingItems must be set before a tap for the save
 * to happen.
 */
package app.core.mine.menu.dispatch

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import codec.strings.StringDecoder as Decoder
import common.livedata.CashLiveData
import app.cache.probe.EventTracker
import app.config.api.model.SessionManager
import app.home.menu.config.Callback2 as ClickListener
import app.mine.cache.CacheHolder
import app.logging2.Logs
import app.parcel.Item
import app.parcel.ItemBatch
import app.core.recycler.BaseViewModel
import app.ui.toast.ToastUtil
import app.core.view.navigateWithParam
import app.router.platform.routing.launcher.H5Builder
import codec.strings.StringDecoder as TextDecoder
import app.support.track.params.TrackParams
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.pipe.h5.H5Play
import java.util.Date

class ConnectingFragment constructor(
    private val cacheHolder: CacheHolder,
) : BaseViewModel() {
    val listLive = CashLiveData<List<Any>>()
    /**
     * Receives the index of the last item whose count or body was cleared; taps on items with
     * nothing to clear leave it unchanged.
     */
    val indexLive = CashLiveData<Int>()
    /**
     * Every status is logged, including null, which string concatenation renders as "null".
     */
    val statusCallback = ClickListener<AdStatus> { adStatus ->
        Logs.instance.logPair(
            Decoder.decode(byteArrayOf(), 191),
            TextDecoder.decode(byteArrayOf(), 21) + adStatus
        )
        // Keyed to enum order: only the constant at ordinal 3 fires the extra event, so reordering
        // AdStatus changes which status is tracked.
        if (adStatus != null && adStatus.ordinal == 3) {
            EventTracker.instance.trackEvent(Decoder.decode(byteArrayOf(), 106))
        }
    }

    // Saved to the menu cache when an item with a count or body is dispatched
    var pendingItems: MutableList<Item>? = null

    fun dispatchAd(context: Context, currentIndex: Int, item: Item) {
        val adCount = item.count
        // For example, count 5 with an empty body passes, so the count is reset to 0, the list is
        // saved and the index is posted; count 0 with an empty body skips all of that but still
        // reaches the type dispatch below.
        if (adCount != 0 || item.body.isNotEmpty()) {
            item.count = 0
            item.body = ""
            pendingItems?.let {
                // The batch is stamped with the current time in milliseconds; if pendingItems is
                // null, nothing is saved.
                val menuBatch = ItemBatch(it, Date().time)
                cacheHolder.menuRepository.value.saveMenu(menuBatch)
            }
            indexLive.value = currentIndex
        }
        // Types outside 0 to 5 do nothing after the clearing step.
        when (item.type) {
            0 -> {
                EventTracker.instance.trackEvent(TextDecoder.decode(byteArrayOf(), 195))
                // A missing online config or account config falls back to false, so the user gets
                // the toast instead of the broadcast.
                val isGoogleValid = SessionManager.configCache
                        .getOnlineConfigBlocking()?.getAccountConfig()?.isGoogleValid() ?: false
                if (isGoogleValid) {
                    LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(Intent(Decoder.decode(byteArrayOf(), 11)))
                } else {
                    ToastUtil.instance.postToast(TextDecoder.decode(byteArrayOf(), 144))
                }
            }
            1 -> {
                EventTracker.instance.trackEvent(Decoder.decode(byteArrayOf(), 152))
                val isAdValid = SessionManager.configCache
                        .getOnlineConfigBlocking()?.getAccountConfig()?.isLotteryIdValid() ?: false
                if (isAdValid) {
                    LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 166)))
                } else {
                    ToastUtil.instance.postToast(Decoder.decode(byteArrayOf(), 171))
                }
            }
            2 -> {
                EventTracker.instance.trackEvent(TextDecoder.decode(byteArrayOf(), 79))
                val isPhoneValid = SessionManager.configCache
                        .getOnlineConfigBlocking()?.getAccountConfig()?.isPhoneValid() ?: false
                if (isPhoneValid) {
                    H5Builder.create()
                            .getHandler(Decoder.decode(byteArrayOf(), 170))
                            .navigation()
                            ?.let {
                                // The navigation result is launched only when it is an H5Play; a
                                // null result or any other type is ignored silently.
                                if (it is H5Play) {
                                    it.launch(context)
                                }
                            }
                } else {
                    ToastUtil.instance.postToast(Decoder.decode(byteArrayOf(), 53))
                }
            }
            3 -> {
                EventTracker.instance.trackEvent(TextDecoder.decode(byteArrayOf(), 226))
                val isExtraValid = SessionManager.configCache
                        .getOnlineConfigBlocking()?.getAccountConfig()?.isP1CodeValid() ?: false
                if (isExtraValid) {
                    LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 77)))
                } else {
                    ToastUtil.instance.postToast(Decoder.decode(byteArrayOf(), 177))
                }
            }
            // The same decoded value is both the initial parameter and an extra entry before the
            // event is sent through TrackParams.track.
            4 -> {
                val value = Decoder.decode(byteArrayOf(), 89)
                val params = TrackParams.create(byteArrayOf(), 109, value)
                params.put(Decoder.decode(byteArrayOf(), 219), value)
                TrackParams.track(byteArrayOf(), 51, EventTracker.instance, params)
                navigateWithParam(
                    context,
                    Decoder.decode(byteArrayOf(), 160),
                    Decoder.decode(byteArrayOf(), 46)
                )
            }
            5 -> {
                val value = TextDecoder.decode(byteArrayOf(), 3)
                val params = TrackParams.create(byteArrayOf(), 223, value)
                params.put(Decoder.decode(byteArrayOf(), 110), value)
                EventTracker.instance.trackEventWithParams(Decoder.decode(byteArrayOf(), 146), params)
                // The params are emptied right after the event is recorded, before navigation
                // starts.
                params.clear()
                navigateWithParam(
                    context,
                    TextDecoder.decode(byteArrayOf(), 18),
                    Decoder.decode(byteArrayOf(), 247)
                )
            }
        }

    }

    companion object {
        const val maxAmount: Int = 0

        init {
            // decoded once at class load; the result is not used
            Decoder.decode(byteArrayOf(), 146)
        }
    }

}
