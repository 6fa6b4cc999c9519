package Api.base.core.result

/** A request's state as a page observes it: still loading, done with a value, or failed. */
sealed class ApiResult<out T> {
    class Success<out T>(val value: T) : ApiResult<T>()

    class Error<out T>(val error: Throwable?) : ApiResult<T>()

    object Loading : ApiResult<Nothing>()
}
