package app.battery.collector

/** The run state the popup flows read: its [RunMode.mode] and [RunMode.level] (percent). */
object AppConfig {

    @JvmField
    val runMode = RunMode()

    class RunMode {
        @JvmField var mode: Int = 0
        @JvmField var level: Int = 0
    }
}
