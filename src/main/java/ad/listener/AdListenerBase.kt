/*
 * Keeps per-instance ad lifecycle flags and a creation timestamp, and delivers ad statuses on the
 * main thread. dispatchStatus wraps a status, this listener and a message in an
 * AdStatusDispatcher, then either runs it at once when the caller is already on the main looper or
 * posts it through mainHandler. reportStatus is an empty open hook that subclasses may override.
 */
package ad.listener

import android.os.Handler
import android.os.Looper
import codec.strings.StringDecoder as ByteDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdListenerBase : ActivityUtils() {
    val mainHandler = Handler(Looper.getMainLooper())
    val createTime = System.currentTimeMillis()

    init {
        // 触发 AdStatus 的类初始化
        AdStatus.NORMAL
    }

    /**
     * Flags are AtomicBoolean so callbacks on different threads can read and set them; these four
     * are val, while the ones below are var and can be swapped for a new instance.
     */
    @JvmField val loaded = AtomicBoolean(false)
    @JvmField val started = AtomicBoolean(false)
    @JvmField val closed = AtomicBoolean(false)
    @JvmField val rewarded = AtomicBoolean(false)

    @JvmField var shown = AtomicBoolean(false)
    @JvmField var clicked = AtomicBoolean(false)
    @JvmField var failed = AtomicBoolean(false)
    @JvmField var errored = AtomicBoolean(false)
    @JvmField var destroyed = AtomicBoolean(false)

    /**
     * 状态钩子，默认空实现
     * @param status 广告状态
     * @param message 附带信息
     */
    open fun reportStatus(status: AdStatus, message: String) {}

    /**
     * Milliseconds since this listener was constructed, used as the timing figure in log lines.
     */
    fun getElapsedTime() = System.currentTimeMillis() - createTime

    /**
     * 在主线程分发广告状态
     */
    fun dispatchStatus(status: AdStatus, message: String = "") {
        val notifier = AdStatusDispatcher(status, this, message)
        // On the main thread the dispatcher runs synchronously on the calling stack; from any
        // other thread it runs later, in posted order.
        if (Looper.myLooper() == Looper.getMainLooper()) notifier.accept(true)
        else mainHandler.post(SignalRunnable(notifier))
    }

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 215)
        }
    }
}
