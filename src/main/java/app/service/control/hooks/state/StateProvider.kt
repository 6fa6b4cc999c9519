package app.service.control.hooks.state

/** Takes the device's state, in the foreground mode or not. */
interface StateProvider {
    fun setState(isForegroundMode: Boolean, state: Int)
}
