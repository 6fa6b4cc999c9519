package app.core.result

/** A list page's load state as the feed's view model publishes it: the items loaded, or the error met. */
sealed class Holder<T>(val value: T?) {

    class Success<T>(value: T) : Holder<T>(value)

    class Error<T>(message: String, value: T?) : Holder<T>(value)

    fun isEmpty(): Boolean = (value as? Collection<*>).isNullOrEmpty()
}
