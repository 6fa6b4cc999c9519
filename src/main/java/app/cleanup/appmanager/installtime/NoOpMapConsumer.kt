/*
 * Observer that discards each Map<Int, Boolean> update, null included; INSTANCE is one shared
 * object that any registration can reuse.
 */
package app.cleanup.appmanager.installtime

import androidx.lifecycle.Observer

class NoOpMapConsumer<T> : Observer<Map<Int, Boolean>?> {
    override fun onChanged(t: Map<Int, Boolean>?) {
        // Do nothing
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpMapConsumer<Any>()
    }
}
