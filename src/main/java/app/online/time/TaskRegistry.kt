package app.online.time

/**
 * Holds named Tickable tasks in insertion order. Registering an existing name replaces its task
 * but keeps its position.
 */
object TaskRegistry {

    val tasks = LinkedHashMap<String, Tickable>()

    fun register(name: String, task: Tickable) {
        tasks[name] = task
    }

    fun unregister(name: String) {
        tasks.remove(name)
    }
}
