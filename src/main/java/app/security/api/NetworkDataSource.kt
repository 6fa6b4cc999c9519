/*
 * Suspending source for a nullable list of WifiInfo entries and for the current ConnectInfo.
 */
package app.security.api

import app.network.receiver.WifiInfo
import com.vellafen.sceneslib.manager.network.ConnectInfo

interface NetworkDataSource {
    suspend fun getWifiInfoList(): List<WifiInfo>?
    suspend fun fetchConnectInfo(): ConnectInfo
}
