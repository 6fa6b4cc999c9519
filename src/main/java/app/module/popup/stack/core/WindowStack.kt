package app.module.popup.stack.core

import java.util.Stack
import kotlinx.coroutines.Job

/** The pending out-of-app windows: a new window cancels the work of the one before it. */
class WindowStack private constructor() {

    class Entry(val job: Job)

    val stack = Stack<Entry>()

    companion object {
        private val instance = WindowStack()

        @JvmStatic
        fun getInstance(): WindowStack = instance
    }
}
