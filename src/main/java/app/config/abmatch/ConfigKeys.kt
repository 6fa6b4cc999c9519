package app.config.abmatch

/** Keys of the console's switches. */
object ConfigKeys {
    const val KEY_VALUE = "console_switch"
}
