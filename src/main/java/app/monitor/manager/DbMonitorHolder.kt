package app.monitor.manager

import app.monitor.download.core.init.Bootstrap

internal object DbMonitorHolder {
    var monitor = DbMonitor()
    val instance: DbMonitorHolder? = null

    init {
        Bootstrap.run()
    }
}
