package app.chat.sync

/** The status listener of a shared news page (SubscriptionFactory): no line of the first commit shows what it reports, so it reports nothing. */
class NewsStateHandler : Callbacks.StatusListener {
    override fun onNext(o: Any?) {}

    override fun onFailure(o: Any?) {}

    override fun start() {}

    override fun stop() {}

    override fun warn(s: String) {}

    override fun pause() {}

    override fun resume() {}

    override fun info(s: String) {}
}
