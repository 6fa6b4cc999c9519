/*
 * Wraps a NativeCPUManager for one place id and turns its listener callbacks into Rx results.
 * Requests are CpuDataObservable entries in pendingCallbacks. Each onAdLoaded or onAdError call
 * removes the oldest entry and completes or fails that entry's subscriber, so callbacks pair with
 * entries strictly in queue order.
 */
package app.cpu.feed.loader

import android.content.Context
import sdk.logging.ErrorLogger
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException
import java.util.HashMap
import java.util.LinkedList
import kit.core.util.CoroutineLaunchers
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Observable

class CpuLoader(val context: Context, val placeId: String) {

    var pageNumber: Int = 1
    var fontSize: CpuLpFontSize = CpuLpFontSize.EXTRA_LARGE

    /**
     * As a getter, forTag runs on every access instead of being cached.
     */
    val logger: ErrorLogger.Logger
        get() = ErrorLogger.forTag(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 108))

    /**
     * The block reads adListener, which is declared later in the class, so it must run only after
     * construction has initialized that field.
     */
    val managerHolder = CoroutineLaunchers.CoroutineHelpers.createLazy {
        NativeCPUManager(context, placeId, adListener).apply {
            // 读取设备／应用权限
            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionAppList(true)
        }
    }

    val adListener = object : NativeCPUManager.CPUAdListener {
        override fun onAdLoaded(list: List<IBasicCPUData>) {
            logger.info(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 240) + list.size)
            // An empty list completes the pending subscriber with no items instead of failing it.
            if (list.isEmpty()) {
                takePending()?.emitResult(emptyList())
                return
            }
            takePending()?.emitResult(list)
        }

        override fun onAdError(reason: String?, statusCode: Int) {
            val builder = StringBuilder()
            // builder collects reason and statusCode through these helpers, and the place id is
            // appended after them, so the logged and thrown message both name the place.
            o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oOO0oo0O(byteArrayOf(), 219, builder, reason)
            o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oooOOOO(byteArrayOf(), 6, builder, statusCode)
            val msg = builder
                .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 189))
                .append(placeId)
                .toString()
            logger.error(msg)
            // Only an entry with a live subscription gets onError. With no subscriber, the failure
            // is only logged, but the entry is still removed from the queue.
            takePending()?.let { observable ->
                val exception = BaiduAdException(msg)
                if (observable.subscription?.isDisposed == false) {
                    observable.subscription?.observer?.onError(exception)
                }
            }
        }

        override fun onExitLp() {
            logger.debug(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 36))
        }

        override fun onVideoDownloadSuccess() {}
        override fun onVideoDownloadFailed() {
            logger.error(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 177))
        }

        override fun onLpCustomEventCallBack(data: HashMap<String, Any>?) {
            logger.debug(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 138))
        }

        override fun onDisLikeAdClick(position: Int, reason: String?) {
            logger.debug(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 90))
        }
    }

    init {
        logger.debug(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 159) + placeId + ")")
    }

    fun getManager(): NativeCPUManager = managerHolder.value

    // 可挂载异步结果的容器（简单队列）
    val pendingCallbacks = LinkedList<CpuDataObservable>()

    /**
     * Returns the head of the queue, or null with a warning when a callback arrives and no request
     * is waiting.
     */
    private fun takePending(): CpuDataObservable? {
        return synchronized(pendingCallbacks) {
            try { pendingCallbacks.poll() } catch (_: Exception) { null }
        }.also {
            if (it == null) logger.warn(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 151))
        }
    }

    class CpuDataObservable : Observable<List<IBasicCPUData>>() {
        var subscription: CpuDataSubscription? = null

        /**
         * If this runs before anyone subscribes, or after disposal, the list is dropped.
         */
        fun emitResult(list: List<IBasicCPUData>) {
            subscription?.let {
                if (!it.isDisposed) {
                    it.observer.onNext(list)
                    it.observer.onComplete()
                }
            }
        }

        /**
         * Only the latest subscriber is kept, so an earlier one is replaced and never gets the
         * result.
         */
        override fun subscribeActual(observer: Observer<in List<IBasicCPUData>>) {
            val d = CpuDataSubscription(observer)
            observer.onSubscribe(d)
            subscription = d
        }

        /**
         * onDispose is empty, so disposing only marks the subscription, which makes emitResult and
         * onError skip it.
         */
        inner class CpuDataSubscription(
            val observer: Observer<in List<IBasicCPUData>>
        ) : MainThreadDisposable(), Runnable {

            override fun run() {
                // no-op
            }

            override fun onDispose() {}
        }
    }
}
