/*
 * Wraps a status code, message and typed payload; zero means success.
 */
package app.home.menu.config

data class Resource<T>(
    var code: Int,
    var message: String? = null,
    var data: T? = null
) {
    fun isSuccess(): Boolean = code == 0

    companion object
}
