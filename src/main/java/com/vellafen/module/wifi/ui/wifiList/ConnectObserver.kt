/*
 * Ignores each ConnectInfo it receives and only sets the shared MediatorLiveData to true, so any
 * connection update triggers the list refresh.
 */
package com.vellafen.module.wifi.ui.wifiList

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.vellafen.sceneslib.manager.network.ConnectInfo

/**
 * 针对连接上WiFi并拿到连接信息，重新抓取一次列表的刷新
 *
 */
class ConnectObserver<T>
/**
 * 网络连接上进行列表回调
 *
 * @param connectState state
 */(private val connectState: MediatorLiveData<Boolean>) : Observer<ConnectInfo> {

    override fun onChanged(connectInfo: ConnectInfo) {
        connectState.value = true
    }


}
