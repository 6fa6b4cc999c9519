package app.fragment.safe

import java.util.concurrent.atomic.AtomicBoolean

/** The start-up's once-only state: the session is observed from the first ready signal on, once a process. */
object AppState {
    val sessionFactory: Lazy<State> = lazy { State() }

    class State {
        val initialized = AtomicBoolean(false)
    }
}
