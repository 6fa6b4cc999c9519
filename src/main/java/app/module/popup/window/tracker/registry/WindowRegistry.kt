package app.module.popup.window.tracker.registry

import java.util.concurrent.ConcurrentHashMap

/** The ids of the out-of-app windows that are open; a window frees its id when it closes. */
object WindowRegistry {

    const val EXTRA_ID = "window_id"

    @JvmField
    val active: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    @JvmStatic
    fun release(id: Int) {
        active.remove(id)
    }
}
