package app.core.data

import app.model.ExtendedItem
import com.app.core.common.wifi.data.WifiDataSource

/** The Wi-Fi home's data: its tool cards as the home's data source keeps them. */
class WifiRepository(private val dataSource: WifiDataSource) {
    suspend fun load(): List<ExtendedItem> = dataSource.loadCards()
}
