/*
 * Decides whether to ask the launcher to pin the memory widget, and opens the main screen for the
 * ordered callback. onReceive returns 1 at once if a widget is already installed or if the day
 * count for a stored timestamp is 0. Otherwise it returns 0 right away and runs a delayed
 * coroutine on AppScope. That coroutine resolves a channel code from the session's account config,
 * logs it, may request the pin, and then saves the current time in the shared MMKV store.
 */
package app.binding

import android.content.Context
import android.content.Intent
import app.ads.config.ApiResult as AdConfig
import app.director.cache.KeyValueStore
import app.crash.DayCounter
import desktop.memory.widget.MemoryWidgetHelper
import app.cache.probe.AppProxy
import app.config.api.model.SessionManager
import app.ads.config.LowerCaseListSource
import app.ads.config.PropertyBase
import app.component.IntentHandler
import codec.strings.StringDecoder
import shared.scope.AppScope
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.main.MainActivity
import codec.strings.StringDecoder as ByteDecoder

class AppFuncDirector : IntentHandler {

    override fun onReceive(context: Context, intent: Intent): Int {
        // 如果小组件已经安装，直接返回
        if (MemoryWidgetHelper.hasWidgetInstalled(context)) {
            return 1
        }

        val storeKey = ByteDecoder.decode(byteArrayOf(), 224)
        // A missing key reads as 0, and that 0 is still passed to DayCounter.
        val date = KeyValueStore.getInstance().store.decodeLong(storeKey, 0)

        // 天数差为 0 时直接返回，不再启动后台任务
        if (DayCounter.daysUntil(date) == 0) {
            return 1
        }

        // The caller gets 0 before this runs; the pin request uses the application context so it
        // does not depend on the caller's context.
        AppScope.launch {
            delay(2000)

            val ycdZone: PropertyBase = LowerCaseListSource()
            val response = SessionManager.getSession()
            val accountConfig = response?.getAccountConfig()
            var channelCode: String? = accountConfig?.toolId

            // A null or empty toolId is replaced by one of two decoded defaults.
            if (channelCode.isNullOrEmpty()) {
                var decodeProject2toolId = AppProxy.getTaskStore()

                decodeProject2toolId.log(
                    ByteDecoder.decode(byteArrayOf(), 16) + channelCode + "]"
                )

                // The first default applies only when the config exists, its channel code is not
                // valid and its Yx code is non-empty; a null config takes the second.
                val finalChannelCode = if (accountConfig?.isChannelCodeValid() != true && accountConfig?.isYxCodeEmpty() == false) {
                    StringDecoder.decode(byteArrayOf(), 208)
                } else {
                    StringDecoder.decode(byteArrayOf(), 233)
                }
                decodeProject2toolId = AppProxy.getTaskStore()
                // 记录的是替换前的取值
                decodeProject2toolId.log(
                    StringDecoder.decode(byteArrayOf(), 79) + channelCode + "]"
                )
                channelCode = finalChannelCode
            } else {
                var decodeProject2toolId = AppProxy.getTaskStore()
                decodeProject2toolId.log(
                    StringDecoder.decode(byteArrayOf(), 81) + channelCode + "]"
                )
            }

            // Both the matching code and ycdZone.isAvailable() are needed; otherwise only the
            // timestamp is written.
            if (channelCode == StringDecoder.decode(byteArrayOf(), 94)) {
                if (ycdZone.isAvailable()) {
                    MemoryWidgetHelper.requestPinWidget(context.applicationContext)
                }
            }

            // Stored as epoch milliseconds whether or not a pin was requested.
            val currentTimeMillis = Date().time
            KeyValueStore.getInstance().store.encode(
                ByteDecoder.decode(byteArrayOf(), 75),
                currentTimeMillis
            )
        }

        return 0
    }
    override fun onReceiveOrdered(context: Context, intent: Intent): Int {
        // Only the data URI is carried over; the action and extras of the incoming intent are not
        // copied.
        val openWidget = Intent(context, MainActivity::class.java)
        if (intent != null) {
            if (intent.data != null) {
                openWidget.data = intent.data
            }
        }
        context.startActivity(openWidget)
        return 0
    }

}
