package event.bus.core

import java.util.concurrent.CopyOnWriteArraySet

/** The app's event hub: a page registers while it lives and leaves when it is destroyed. */
class EventHub private constructor() {

    private val subscribers = CopyOnWriteArraySet<Any>()

    fun register(subscriber: Any) {
        subscribers.add(subscriber)
    }

    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }

    fun isRegistered(subscriber: Any): Boolean = subscriber in subscribers

    companion object {
        private val instance = EventHub()

        @JvmStatic
        fun getInstance(): EventHub = instance
    }
}
