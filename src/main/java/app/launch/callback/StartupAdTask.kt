/*
 * loadAd logs the launch and tracks an event. It then installs a completion callback on the shared
 * SessionManager, clears a feature flag, and starts the ad setup only if a stored flag is still
 * false. The setup registers two lifecycle-bound observers, launches prepareSdk and runs pending
 * starts. The installed callback lowers the shared pendingCount and runs onDone.
 */
package app.launch.callback

import androidx.lifecycle.lifecycleScope
import app.cache.probe.AppProxy
import app.base.core.api.config.AppConfig
import app.tracking.report.EventReporter
import app.startup.update.FeatureFlag
import app.common.kit.base.task.startup.StartupTask
import app.home.menu.config.Callback2
import ad.loader.core.BaseDialogFragment as ResourceConfig
import app.core.view.LongValueObserver
import app.core.view.prepareSdk
import app.core.view.SessionManager
import app.core.view.ShowOnChangeObserver
import sdk.logging.ErrorLogger as ActivityUtils
import codec.strings.StringDecoder
import com.vellafen.openlib.ui.SimpleStartupActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import codec.strings.StringDecoder as TextDecoder

class StartupAdTask(
    val launchCallback: SimpleStartupActivity.StartupListener,
    val pendingCount: AtomicInteger,
    val onDone: Runnable
) : StartupTask() {

    override fun loadAd() {
        ActivityUtils.getInstance()
            .debug(TextDecoder.decode(byteArrayOf(), 120)
                    + launchCallback.activityUtils.getName()
                        + StringDecoder.decode(byteArrayOf(), 43))
        EventReporter.track(StringDecoder.decode(byteArrayOf(), 203))
        val s = SessionManager.instance
        val activity = launchCallback.activity
        // The Boolean value is ignored, so any result lowers pendingCount by one and runs onDone.
        val callback = object : Callback2<Boolean> {
            override fun accept(result: Boolean) {
                val b = result as Boolean?
                pendingCount.decrementAndGet()
                onDone.run()
            }
        }
        // The callback is assigned before any observer or coroutine is started, so it is in place
        // when they run.
        s.resultSubject = callback
        FeatureFlag.set(TextDecoder.decode(byteArrayOf(), 14), false)

        // Only run the setup while the stored flag is still unset
        if (!s.getFlag(TextDecoder.decode(byteArrayOf(), 127), false)) {
            // The activity is the lifecycle owner for both observers, which stop receiving updates
            // once it is destroyed.
            ResourceConfig.getInstance().pendingRequests.observe(activity, ShowOnChangeObserver<Any?>(s))
            AppConfig.state.observe(activity, LongValueObserver<Any?>(s))
            // The coroutine is cancelled along with the activity's lifecycleScope. Its Job is kept
            // on the session.
            s.job = activity.lifecycleScope.launch { s.prepareSdk() }
            StringDecoder.decode(byteArrayOf(), 214)
            // If the stored flag is already set, only the callback installation and the flag write
            // above take effect.
            AppProxy.runPendingStart()
        }
    }
}
