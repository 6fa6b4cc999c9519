/*
 * Sends analytics events to the TJ platform. Each call builds a device-info map, merges any caller
 * extras into it, and passes it with the event type and the app context to TJManager. The context
 * is fetched from the app component on first use, so that component must be ready before the first
 * event.
 */
package app.analytics.tj

import android.content.Context
import app.base.di.AppComponentHolder
import app.navigation.EventLogger
import app.deviceinfo.DeviceInfo
import codec.strings.StringDecoder
import com.vimedia.tj.TJManager

/**
 * 基于 TJ 平台实现统计逻辑
 */
class TjEventReporter : EventLogger {
    /**
     * Resolved once on first access through Kotlin's default synchronized lazy, then reused for
     * every event.
     */
    private val appContextLazy by lazy { AppComponentHolder.baseAppComponent.getAppContext() }

    override fun logMessage(type: String) {
        val baseInfo = DeviceInfo.getDeviceInfo(false)
        TJManager.getInstance().event(getContext(), type, baseInfo)
    }
    override fun logEvent(type: String, extendInfo: Map<String, String>?) {
        val baseInfo = DeviceInfo.getDeviceInfo(false)
        if (!extendInfo.isNullOrEmpty()) {
            // putAll lets an extra replace a device-info entry that has the same key.
            baseInfo.putAll(extendInfo)
        }
        TJManager.getInstance().event(getContext(), type, baseInfo)
    }

    private fun getContext(): Context{
        return appContextLazy as Context
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 116)
        }
    }
}
