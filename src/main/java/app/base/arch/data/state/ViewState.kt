package app.base.arch.data.state

object ViewState {

    /** A value a page observes while it loads: loading, loaded, or failed with a message (keeping what it had). */
    sealed class Result<out T>(val data: T?, val msg: String) {

        class Success<out T>(data: T) : Result<T>(data, "")

        class Error<out T>(msg: String, data: T?) : Result<T>(data, msg)

        class Loading<out T>(data: T?) : Result<T>(data, "")

        fun isSuccess(): Boolean = this is Success

        fun isLoading(): Boolean = this is Loading
    }
}
