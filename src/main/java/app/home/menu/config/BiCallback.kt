package app.home.menu.config

/** A callback that hands on two values at once (a page and its outcome, an ad status and its message). */
interface BiCallback<A, B> {
    fun call(first: A, second: B)
}
