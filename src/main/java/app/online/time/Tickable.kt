package app.online.time

/**
 * Declared as a fun interface so a task can be passed as a lambda.
 */
fun interface Tickable {
    fun tick()
}
