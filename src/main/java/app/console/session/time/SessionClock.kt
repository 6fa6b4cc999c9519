package app.console.session.time

/** When this run of the app began (the first time the clock is read). */
object SessionClock {
    val sessionTime: Long = System.currentTimeMillis()
}
