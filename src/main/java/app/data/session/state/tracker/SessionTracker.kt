package app.data.session.state.tracker

/** The session's state: whether it is on and when it last changed; no line shows who sets them. */
class SessionTracker private constructor() {

    private var enabled = false

    private var timestamp = 0L

    fun isEnabled(): Boolean = enabled

    fun getTimestamp(): Long = timestamp

    companion object {
        private val instance = SessionTracker()

        @JvmStatic
        fun getInstance(): SessionTracker = instance
    }
}
