/*
 * Calls tick on every registered task, in the order the tasks were registered.
 */
package app.online.time

suspend fun onWork() {
    for (task in TaskRegistry.tasks.values) {
        task.tick()
    }
}
