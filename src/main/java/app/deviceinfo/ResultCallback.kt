/*
 * Single-method callback that reports whether an operation succeeded.
 */
package app.deviceinfo

interface ResultCallback {
    fun onResult(success: Boolean)
}
