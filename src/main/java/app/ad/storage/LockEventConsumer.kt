/*
 * Handles each ad load result for the activity and logs it first. Each handled status reports an
 * event built from the activity's parameters for the flow step, then changes the activity's state:
 * status 3 cancels and drops the load job, 4 clears the allowed flag, and 7 finishes the activity.
 */
package app.ad.storage

import ad.loader.core.entity.AdResult
import app.ads.AdLoadActivity
import app.cache.probe.EventTracker
import app.crash.LogHelper
import app.flow.handler.FlowStep
import app.home.menu.config.Callback2
import codec.strings.StringDecoder as StringCipher

class LockEventConsumer<T>(
    private val activity: AdLoadActivity,
    private val event: FlowStep
) : Callback2<AdResult<out T>?> {
    override fun accept(result: AdResult<out T>?) {
        LogHelper
            .logDebug(
                StringCipher.decrypt(byteArrayOf(), 173),
                StringCipher.decrypt(byteArrayOf(), 225) + result
            )
        // Branches on the status's position in its enum; other statuses are ignored.
        when (result!!.status.ordinal) {

            3 -> {
                EventTracker.dispatchEvent(
                    xorDecode(byteArrayOf(), 194),
                    activity.buildParams(event)
                )
                activity.loadJob?.cancel()
                // Clearing the field after cancelling means a repeated status 3 finds no job and
                // has nothing more to cancel.
                activity.loadJob = null
            }

            4 -> {
                EventTracker.dispatchEvent(
                    xorDecode(byteArrayOf(), 123),
                    activity.buildParams(event)
                )
                // Status 4 reports an event and clears the flag but leaves the activity open.
                activity.allowed.set(false)
            }

            // Status 6 finishes the activity without reporting an event, unlike 7.
            6 -> activity.finish()

            7 -> {
                EventTracker.dispatchEvent(
                    xorDecode(byteArrayOf(), 141),
                    activity.buildParams(event)
                )
                activity.finish()
            }
        }
    }
}
