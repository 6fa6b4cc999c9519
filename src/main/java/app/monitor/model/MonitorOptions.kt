package app.monitor.model

import app.cache.api.entry.CacheEntry

data class MonitorOptions(
    var name: String = "",
    var active: Boolean = false,
    var filter: CacheEntry? = null,
    var verbose: Boolean = false
) {

}
