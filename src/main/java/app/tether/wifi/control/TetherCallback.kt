package app.tether.wifi.control

/** What the platform's start-tethering callback reports, handed on by [ProxyInvocationHandler]. */
abstract class TetherCallback {
    abstract fun onTetheringStarted()
    abstract fun onTetheringFailed()
}
