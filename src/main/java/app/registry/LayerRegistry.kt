package app.registry

import app.gallery.store.TypeState
import tab.model.TabItem

class LayerRegistry private constructor() {

    val cache by lazy {
        mutableMapOf<Int, TypeState>()
    }

    fun register(state: TypeState) {
        cache[state.type] = state
    }

    fun get(type: Int): TypeState? {
        return cache[type]
    }

    /** The main screen's tab items by type; which of them show comes from [tabConfig]. */
    val tabItems = mutableMapOf<Int, TabItem>()

    /** The server's tab configuration, when one has arrived. */
    var tabConfig: TabsConfig? = null

    fun register(item: TabItem) {
        tabItems[item.getType()] = item
    }

    fun currentTabConfig(): TabsConfig? = tabConfig

    companion object {
        val instance: LayerRegistry by lazy {
            LayerRegistry()
        }
    }
}
