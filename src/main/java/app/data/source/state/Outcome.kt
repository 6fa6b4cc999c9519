package app.data.source.state

/** The outcome of a load, as the view models hand it to their pages. */
sealed class Outcome<out T> {
    class Success<out T>(val data: T) : Outcome<T>()
}
