package app.home.menu.config

/** A check on one value: a filter that answers whether an ad position may be requested. */
fun interface NetworkCheckViewModel<T, R> {
    fun apply(t: T): R
}
