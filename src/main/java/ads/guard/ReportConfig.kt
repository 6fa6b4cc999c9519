package ads.guard

/** Whether the report flow has been started in this process (ForegroundListener starts it once). */
object ReportConfig {
    @Volatile
    @JvmStatic
    var running = false
}
