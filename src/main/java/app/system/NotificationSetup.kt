/*
 * Runs once, on first access of the object, as ConnectInfoObserver triggers. It logs
 * initialization, then on Android 8.0 and later registers a low-importance notification channel
 * with lights and badges turned off.
 */
package app.system

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import codec.strings.StringDecoder
import app.ui.base.util.getApplication
import codec.strings.StringDecoder as TextDecoder

/**
 * NotificationSetup.kt
 * 职责：初始化时输出日志，并在 Android 8.0 及以上系统创建通知渠道（NotificationChannel）。
 */
object NotificationSetup {

    init {
        // 记录初始化日志
        Logger.log(StringDecoder.decode(byteArrayOf(), 38), TextDecoder.decode(byteArrayOf(), 164))

        // NotificationChannel exists only from API 26, so older devices skip channel creation
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                TextDecoder.decode(byteArrayOf(), 68),     // 渠道 ID
                StringDecoder.decode(byteArrayOf(), 238),  // 渠道在系统设置中显示的名称
                NotificationManager.IMPORTANCE_LOW // 设定重要性：低（无提示音）
            )

            // With lights and the launcher badge disabled, notifications posted to this channel
            // neither blink the LED nor add an app-icon badge.
            channel.enableLights(false)
            channel.setShowBadge(false)
            (getApplication().getSystemService(TextDecoder.decode(byteArrayOf(), 87)) as NotificationManager)
                .createNotificationChannel(channel)
        }

        // 解码结果未被使用
        StringDecoder.decode(byteArrayOf(), 214)
        StringDecoder.decode(byteArrayOf(), 209)
    }

}
