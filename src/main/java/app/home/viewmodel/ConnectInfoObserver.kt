/*
 * Sends one tracking event on every connection-info change and ignores the value, even null. It
 * first touches NotificationSetup so that object's one-time initialization runs before the event.
 */
package app.home.viewmodel

import app.cache.probe.EventTracker
import app.system.NotificationSetup
import codec.strings.StringDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo
import shared.lifecycle.LiveDataObserver

/**
 * 监听底层连接信息的变化并上报事件
 */

object ConnectInfoObserver : LiveDataObserver<ConnectInfo> {
    override fun onChanged(value: ConnectInfo?) {
        // 访问 NotificationSetup，确保其已完成初始化
        NotificationSetup
        EventTracker.instance.track(StringDecoder.decode(byteArrayOf(), 55))
    }
}
