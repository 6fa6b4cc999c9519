package app.navigation

interface EventLogger {
    public fun logMessage(msg: String)
    public fun logEvent(name: String, map: Map<String, String>?)

    companion object {
        /** The program's central tracker, which hands events on to the loggers registered with it. */
        val instance: EventLogger
            get() = app.cache.probe.EventTracker

        /** Sends an event with its parameters to the central tracker. */
        @JvmStatic
        fun log(name: String, map: Map<String, String>) = instance.logEvent(name, map)
    }
}
