package app.navigation

interface EventLogger {
    public fun logMessage(msg: String)
    public fun logEvent(name: String, map: Map<String, String>?)
}
