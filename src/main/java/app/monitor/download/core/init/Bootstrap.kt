package app.monitor.download.core.init

/** What the database monitor's holder runs when it loads; no line shows it. */
object Bootstrap {
    fun run() {
    }
}
