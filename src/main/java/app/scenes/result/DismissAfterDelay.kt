/*
 * Suspends for the configured number of seconds, then notifies the fragment's dismiss callback
 * once and clears it.
 */
package app.scenes.result

import kotlinx.coroutines.delay

suspend fun ScenesResultFragment.dismissAfterDelay() {
    val delaySeconds = store.config.delaySeconds
    delay(delaySeconds * 1000L)
    this.dismissCallback?.invoke(this, true)
    dismissCallback = null
}
