package app.cache.probe

/** Whether this install is marked as a test install: then the session's parameters are also logged. */
class CacheMarker private constructor() {
    @Volatile
    var marked = false

    fun hasMarker(): Boolean = marked

    companion object {
        @JvmStatic
        val instance = CacheMarker()
    }
}
