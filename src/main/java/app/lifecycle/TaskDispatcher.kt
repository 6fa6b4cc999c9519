package app.lifecycle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Posts work to the main thread for an owner; the work is dropped once the owner is destroyed. */
object TaskDispatcher {
    private val handler = Handler(Looper.getMainLooper())

    fun with(owner: LifecycleOwner): Poster = Poster(owner)

    class Poster(private val owner: LifecycleOwner) {
        fun post(task: Runnable) {
            handler.post {
                if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) task.run()
            }
        }
    }
}
