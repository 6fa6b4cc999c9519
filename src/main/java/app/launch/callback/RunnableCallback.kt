package app.launch.callback

import app.home.menu.config.Callback2

/**
 * Simple Callback2<Any?> wrapper for Runnable
 */
class RunnableCallback<T>(val callback: Runnable) : Callback2<Any?> {
    override fun accept(o: Any?) {
        callback.run()
    }
}
