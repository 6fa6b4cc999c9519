/*
 * Lifecycle callbacks that show an ad dialog when the app returns after more than 20 seconds in
 * the background. onActivityStopped records when the app left the foreground, and
 * onActivityResumed reads that record to decide whether to call showDialogFragment. The fields
 * wasStopped and backgroundStartTime carry state from the stop to the next resume, which then
 * clears it. AdStatusConsumer receives the dialog's status updates and tracks an event for two of
 * them.
 */
package app.core.feature.collector

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.base.api.ui.common.AppFileInfo
import app.cache.probe.EventTracker
import app.crash.ActivityUtils
import app.crash.LogHelper
import ad.dialog.AdDialog
import app.home.menu.config.Callback2
import codec.strings.StringDecoder as StringCipher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import codec.strings.StringDecoder

internal class ConnectingFragment : Application.ActivityLifecycleCallbacks {
    @JvmField
    var backgroundStartTime: Long = 0
    @JvmField
    var wasStopped = false
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        LogHelper.logDebug(StringCipher.decrypt(byteArrayOf(), 207), StringDecoder.decode(byteArrayOf(), 62) + wasStopped + StringDecoder.decode(byteArrayOf(), 210) + (System.currentTimeMillis() - backgroundStartTime))
        // Only after more than 20 seconds in the background
        if (wasStopped && System.currentTimeMillis() - backgroundStartTime > 20000L && activity is FragmentActivity) {
            if (activity is AppFileInfo) {
                showDialogFragment(activity as FragmentActivity)
            }
        }
        // Cleared on every resume, shown or not, so a later quick resume cannot reuse an old stop
        // time.
        wasStopped = false
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        if (!wasStopped) {
            // Counts as a stop only when the app has truly left the foreground, so switching
            // between its own activities leaves the flag false.
            wasStopped = !ActivityUtils.isAppInForeground()
            backgroundStartTime = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    fun showDialogFragment(activity: FragmentActivity) {
        LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 212), StringDecoder.decode(byteArrayOf(), 34))
        val TAG = StringCipher.decrypt(byteArrayOf(), 62)
        // Each dialog gets the same shared consumer, which receives its status updates.
        val dialog = AdDialog.build(TAG, callback = AdStatusConsumer.instance)
        val supportFragmentManager = activity.supportFragmentManager
        val sb = StringBuilder()
        val bArr = byteArrayOf()
        // Undo the chained XOR on the tag prefix bytes
        var i = 15
        while (true) {
            if (i < 1) break
            val obj = i
            val b = bArr[obj].toByte()
            val ix = i
            bArr[ix] = (b.toInt() xor bArr[ix - 1].toInt()).toByte()
            i--
        }
        val ix2 = 0
        val bArr3 = bArr as ByteArray
        val b3 = bArr3[ix2]
        val obj3 = ix2
        val b4 = (244 xor b3.toInt()).toByte()
        bArr3[obj3] = b4
        val ix3 = bArr3 as ByteArray
        // The load key is the decoded prefix, then '#', then TAG; subscribe() starts the load.
        dialog.load(supportFragmentManager, sb.append(String(ix3, 0, ix3.size, Charsets.UTF_8)).append('#').append(TAG).toString()).subscribe()
    }

    internal class AdStatusConsumer<T> : Callback2<AdStatus?> {
        override fun accept(adStatus: AdStatus?) {
            LogHelper.logDebug(StringCipher.decrypt(byteArrayOf(), 119), StringDecoder.decode(byteArrayOf(), 52) + adStatus)
            if (adStatus != null) {
                // The case is picked by enum position, so reordering the AdStatus constants
                // changes which events fire; other positions are ignored.
                when (adStatus.ordinal) {
                    3 -> EventTracker.instance.trackEvent(StringDecoder.decode(byteArrayOf(), 98))
                    4 -> EventTracker.instance.trackEvent(StringDecoder.decode(byteArrayOf(), 249))
                }
            }
        }

        companion object {
            val instance = AdStatusConsumer<Any>()
        }
    }

    companion object {
        @JvmField
        val lazyHelper = lazy { ConnectingFragment() }

        init {
            StringDecoder.decode(byteArrayOf(), 114)
        }
    }
}
