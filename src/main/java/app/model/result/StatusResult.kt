/*
 * Pairs an integer status code with an optional message and payload.
 */
package app.model.result

data class StatusResult<T>(
    val code: Int,
    val message: String? = null,
    val data: T? = null
) {
    companion object
}
