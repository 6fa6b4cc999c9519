/*
 * A per-tick callback that writes the countdown digits and, on the final tick, clears the label
 * and reveals the close icon.
 */
package app.gift.dialog.bigcountdown

import android.view.View

class CountdownTickHandler(
    private val fragment: AwardDialogFragment,
    private val totalCount: Long
) : Function1<Long, Unit> {
    override fun invoke(step: Long) {
        // Steps run from 0 to totalCount-1; with totalCount 4 the label shows 3, 2, 1, 0, then the
        // final step replaces the 0 with an empty label.
        val remaining = totalCount - step - 1
        fragment.binding.tvCountdown.text = remaining.toString()
        if (step == totalCount - 1) {
            fragment.binding.tvCountdown.isEnabled = true
            fragment.binding.tvCountdown.text = ""
            fragment.binding.ivClose.visibility = View.VISIBLE
        }
    }
}
