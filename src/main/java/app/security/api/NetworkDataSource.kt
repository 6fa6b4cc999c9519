package app.security.api

import app.network.receiver.WifiInfo
import com.vellafen.sceneslib.manager.network.ConnectInfo

interface NetworkDataSource {
    suspend fun fetchEntries(): List<WifiInfo>
    suspend fun fetchConnectInfo(): ConnectInfo
}
