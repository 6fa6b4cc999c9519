package app.home.menu.config

/** The outcome of a load: a code (0 success, else failure), a message and, on success, the data. */
class ApiResult<T>(val code: Int, val message: String?, val data: T? = null)
