/*
 * Exposes the live wallpaper module through the router service interface, registered at a router
 * path so other modules can look it up. Most calls forward to singletons: session id, flush and
 * intent dispatch go to AppLog and Dispatcher, and the config is the TimeStamps object.
 * registerReceivers does the setup. Once the toggle is on, it hooks a power listener and a
 * receiver holder into the shared monitors and posts the init task. It registers the system
 * broadcast receiver and settings observer at most once per monitor. setLiveWallpaper opens a
 * system picker for the bundled wallpaper service.
 */
package app.wallpaper.route.impl

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import app.base.di.AppComponentHolder
import app.device.util.rom.check.Device
import app.platform.process.guard.core.check.SdkProcessGuard
import app.component.CallbackRegistry
import app.router.api.internal.service.RouterConfig
import app.router.api.internal.service.RouterListener
import app.router.api.internal.service.RouterService
import app.sdk.core.monitor.PowerStateMonitor
import app.sdk.core.monitor.SystemEventMonitor
import app.sdk.core.monitor.TaskScheduler
import app.sdk.core.session.AppLog
import app.sdk.core.session.Dispatcher
import app.boot.device.PowerListener
import app.wallpaper.route.core.ReceiverHolder
import app.wallpaper.route.core.SdkInitTask
import app.boot.device.TimeStamps
import app.boot.device.Toggle
import launcher.intent.util.compat.IntentLauncher
import live.wallpaper.service.LiveWallpaperService

/**
 * Live wallpaper 模块对外暴露的实现类。
 */
@Route(path = "/export/sdk/d")
class LiveWallpaperRouter : RouterService, IProvider {

    companion object

    /**
     * Passed to the ReceiverHolder built in registerReceivers; addListener and removeListener
     * change this same registry.
     */
    private val listeners: CallbackRegistry<RouterListener> = CallbackRegistry()

    /**
     * Flips to true on the first registerReceivers call that passes the toggle check, so later
     * calls on this instance return early.
     */
    private val initialized = AtomicBoolean()

    override fun getVersion(): String {
        AppLog.Holder.instance
        return ""
    }

    /**
     * True only when the process guard accepts the platform config taken from the app component.
     */
    override fun isAvailable() = SdkProcessGuard.accept(AppComponentHolder.baseAppComponent.platformConfig())

    override fun getSessionId(): String? {
        return AppLog.Holder.instance.sessionId
    }

    override fun registerReceivers() {
        // Checked before the once-only flag, so a call made while the toggle is off does not use
        // up the single registration.
        if (!Toggle.enabled.get()) {
            return
        }
        if (!initialized.compareAndSet(false, true)) {
            return
        }

        val powerStateMonitor = PowerStateMonitor.Holder.instance
        val powerListener = PowerListener()
        // Locks the monitor while creating its list lazily, and skips adding when an equal
        // listener is already present, so duplicate detection rests on PowerListener's equals.
        synchronized(powerStateMonitor) {
            var powerListeners = powerStateMonitor.listeners
            if (powerListeners == null) {
                powerListeners = ArrayList()
                powerStateMonitor.listeners = powerListeners
            }
            if (!powerListeners.contains(powerListener)) {
                powerListeners.add(powerListener)
            }
        }

        TaskScheduler.Holder.instance.post(SdkInitTask())

        val handler: Handler = SystemEventMonitor.handler
        val systemEventMonitor = SystemEventMonitor.Holder.instance
        // Unlike the power listener, this holder is appended without a duplicate check; the
        // initialized flag limits it to one per router instance.
        val receiverHolder = ReceiverHolder(listeners)
        synchronized(systemEventMonitor) {
            var eventListeners = systemEventMonitor.listeners
            if (eventListeners == null) {
                eventListeners = ArrayList()
                systemEventMonitor.listeners = eventListeners
            }
            eventListeners.add(receiverHolder)
        }
        // 系统广播与手势设置监听只注册一次
        synchronized(systemEventMonitor) {
            // registered lives on the shared monitor, so the receiver and observer are registered
            // once per monitor even across router instances.
            if (!systemEventMonitor.registered) {
                var context = AppLog.Holder.instance.context
                // With no context available yet, registered stays false and a later call may do
                // the registration instead.
                if (context != null) {
                    if (context.applicationContext != null) {
                        context = context.applicationContext
                    }
                    val filter = IntentFilter()
                    filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS")
                    // The device checks add at most one extra action beside CLOSE_SYSTEM_DIALOGS.
                    if (Device.isHuawei()) {
                        filter.addAction("com.huawei.motion.change.noification")
                    } else if (Device.isNav()) {
                        filter.addAction("com.nav.color")
                    }
                    // Failures are swallowed and registered is still set true below, so a
                    // registration that threw is not attempted again.
                    try {
                        context.registerReceiver(systemEventMonitor.receiver, filter)
                    } catch (e: Throwable) {
                    }
                    // The observer is registered with notifyForDescendants true, so changes under
                    // this settings URI are reported as well.
                    if (Device.isNav()) {
                        try {
                            context.contentResolver
                                    .registerContentObserver(Uri.parse("content://settings/secure/gesture_mistouch_in_game_mode"),
                                    true, systemEventMonitor.gestureObserver)
                        } catch (e: Throwable) {
                        }
                    }
                    systemEventMonitor.registered = true
                }
            }
        }
    }

    /**
     * Does nothing with the context; all setup is done in registerReceivers.
     */
    override fun init(context: Context?) {
    }

    override fun addListener(context: RouterListener) {
        listeners.add(context)
    }

    override fun removeListener(context: RouterListener) {
        val registry = this.listeners
        // Removes the entry keyed by the listener's hashCode while holding the map's lock; a
        // listener whose hash code is not a key is ignored.
        synchronized(registry.callbacks) {
            val hashCode = context.hashCode()
            if (registry.callbacks.containsKey(hashCode)) {
                registry.callbacks.remove(hashCode)
            }
        }
    }

    override fun setLiveWallpaper(context: Context) {
        // On isNav devices, first tries an explicit intent to the live picker's
        // LiveWallpaperChange activity.
        if (Device.isNav()) {
            var intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(context, LiveWallpaperService::class.java))
            intent.component = ComponentName.unflattenFromString("com.android.wallpaper.livepicker/.LiveWallpaperChange")

            var hasTarget = false
            var packageManager: PackageManager = context.packageManager
            var resolveInfos: List<ResolveInfo>? = packageManager.queryIntentActivities(intent, 0)
            if (resolveInfos != null) {
                // hasTarget becomes true if any resolved activity is exported; return@let only
                // leaves the let block, so the loop continues but the flag stays set.
                for (resolveInfo in resolveInfos) {
                    resolveInfo.activityInfo?.let {
                        if (it.exported) {
                            hasTarget = true
                            return@let
                        }
                    }
                }
            }
            // Returns only if a target exists and the launch reports success; no exported match or
            // a false launch falls through to the generic intent.
            if (hasTarget && IntentLauncher.launch(context, intent, true)) {
                return
            }
        }

        // Generic path used on all other devices and as the fallback, naming this app's
        // LiveWallpaperService as the wallpaper to show.
        var intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(context, LiveWallpaperService::class.java))
        IntentLauncher.launch(context, intent, true)
    }

    override fun flush() {
        AppLog.Holder.instance.flush()
    }

    override fun getConfig(): RouterConfig {
        return TimeStamps
    }

    override fun dispatchIntent(context: Context, intent: Intent) {
        // Differs from dispatchIntentSilently only in passing true instead of false as the third
        // argument to Dispatcher.dispatch.
        Dispatcher.instance.dispatch(context, intent, true)
    }

    override fun dispatchIntentSilently(context: Context, intent: Intent) {
        Dispatcher.instance.dispatch(context, intent, false)
    }

}
