/*
 * Waits five seconds, then dismisses whichever guide the host stores at that moment.
 */
package app.guide.ui

import kotlinx.coroutines.delay

suspend fun dismissGuide(dualRef: DualRefConsumer<*>) {
    delay(5000)
    dualRef.owner.host.guide.guide?.dismiss()
}
