/*
 * Logs a tracking event for the Source values COLLECTION and LOGIN, each with its own name from
 * oooO0oO.ooOooO, and ignores every other Source. MoneyTaskAdClickListener hands it to
 * AnimationController after a reward.
 */
package app.dialog.vest.handlers

import app.cache.probe.EventTracker
import com.mc.cpyr.lib_common.utils.Source
import ooOoOo00.oo0o0O0O.oooO0oO

object SourceEventHandler : (Source) -> Unit {
    override fun invoke(source: Source) {
        when (source) {
            Source.COLLECTION -> EventTracker.instance.track(
                oooO0oO.ooOooO(
                    byteArrayOf(), 77
                )
            )

            Source.LOGIN -> EventTracker.instance.track(
                oooO0oO.ooOooO(
                    byteArrayOf(), 182
                )
            )

            else -> Unit
        }
    }
}
