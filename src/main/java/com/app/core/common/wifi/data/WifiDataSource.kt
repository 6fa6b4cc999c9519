package com.app.core.common.wifi.data

import app.model.ExtendedItem
import app.model.ItemState

/** Where the Wi-Fi home keeps its scene shortcuts and tool cards, and the icon of each scene id. */
interface WifiDataSource {
    suspend fun getScenesOrNull(): List<ItemState>?

    suspend fun saveScenes(list: List<ItemState>): Boolean

    suspend fun getCardsOrNull(): List<ExtendedItem>?

    suspend fun loadCards(): MutableList<ExtendedItem>

    suspend fun saveCards(list: List<ItemState>): Boolean

    suspend fun getDefaultScenes(): List<ItemState>?

    suspend fun getDefaultCards(): List<ItemState>

    suspend fun saveDefaultCards(list: List<ItemState>): Boolean

    fun getWifiIconScene(iconScene: Int): Int
}
