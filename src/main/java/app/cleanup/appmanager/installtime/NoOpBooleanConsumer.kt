/*
 * Observer that ignores every Boolean update; callers can register the shared INSTANCE instead of
 * creating a new observer.
 */
package app.cleanup.appmanager.installtime

import androidx.lifecycle.Observer

class NoOpBooleanConsumer<T> : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        // Do nothing
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpBooleanConsumer<Any>()
    }
}
