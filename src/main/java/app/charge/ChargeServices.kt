package app.charge

import app.cache.probe.EventTracker

/** The services the charging screen reports to. */
object ChargeServices {
    fun statistics(): EventTracker = EventTracker
}
