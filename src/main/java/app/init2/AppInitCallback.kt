/*
 * Connects app-wide services to the host application's lifecycle through the IAppCallback hooks.
 * attachBaseContext runs before Application onCreate: it registers the channel ad SDK
 * implementation and hands the base context to AdConfigManager. onCreate then initializes
 * AdConfigManager and puts the log writer and image loader into their shared holders. The memory,
 * trim and terminate hooks do nothing.
 */
package app.init2

import android.app.Application
import android.content.Context
import sdk.ad.api.AdHolder
import app.config.cfg.ChannelSdkImpl
import app.image.loader.ImageLoader
import app.image.loader2.ImageLoader as GlideImageLoader
import app.log.xlog.LogWriter
import app.ui.config.AdConfigManager
import com.dn.vi.app.base.app.callback.IAppCallback
import logging.impl.AndroidLogger

class AppInitCallback : IAppCallback {

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onCreate(application: Application) {
        // 应用创建
        AdConfigManager.instance.init(application)

        // 本地日志输出设置
        AndroidLogger.instance.value = LogWriter()

        ImageLoader.instance.value = GlideImageLoader()
    }

    override fun attachBaseContext(application: Application, base: Context) {
        AdHolder.registerIfAbsent(ChannelSdkImpl())

        // 在Application onCreate之前执行
        AdConfigManager.instance.attachBaseContext(application, base)
    }

    override fun getPriority(): Int {
        // Returns Int.MAX_VALUE, the highest priority value an Int can hold.
        return Int.MAX_VALUE
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun shouldInitInMainProcess(): Boolean {
        return false
    }

}
