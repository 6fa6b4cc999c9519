package app.base.bridge

/** Holds the one listener that is told when the channel SDK has finished its work. */
class CallbackRegistry private constructor() {

    interface Listener {
        fun onFinish()
    }

    var listener: Listener? = null

    companion object {
        private val instance = CallbackRegistry()

        @JvmStatic
        fun getInstance(): CallbackRegistry = instance
    }
}
