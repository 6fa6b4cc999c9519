package app.wifi.connect

/** Run when the disconnect dialog goes away; the list keeps nothing from it. */
object DialogCloseAction : () -> Unit {
    override fun invoke() {}
}
