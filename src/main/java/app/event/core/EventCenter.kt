package app.event.core

/** The app's event hub: pages add their listener to [dispatcher] once (nothing in the first commit sends yet). */
object EventCenter {
    val dispatcher = Dispatcher()

    class Dispatcher {
        val listeners = mutableListOf<Runnable>()
    }
}
