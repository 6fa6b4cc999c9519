package app.core.result

/** A list page's load state as the feed's view model publishes it: the items loaded, or the error met. */
sealed class Holder<T>(val value: T?) {

    class Success<T>(value: T) : Holder<T>(value)

    class Error<T>(message: String, value: T?) : Holder<T>(value)

    /** A load under way (the feed page's list shows its spinner while it has no items). */
    class Loading<T> : Holder<T>(null)

    fun isEmpty(): Boolean = (value as? Collection<*>).isNullOrEmpty()

    fun isSuccess(): Boolean = this is Success

    fun isLoading(): Boolean = this is Loading

    fun isError(): Boolean = this is Error
}
