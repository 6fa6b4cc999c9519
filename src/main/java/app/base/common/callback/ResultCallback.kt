/*
 * A one-method callback, so Kotlin callers can pass a lambda for it.
 */
package app.base.common.callback

fun interface ResultCallback<T> {
    fun onResult(result: T)
}
