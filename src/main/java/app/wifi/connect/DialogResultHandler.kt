package app.wifi.connect

/** Takes the results of the disconnect dialog; the choice itself is acted on by the button's listener. */
object DialogResultHandler : (Int) -> Unit {
    override fun invoke(result: Int) {}
}
