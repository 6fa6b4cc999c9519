package app.gift.dialog.bigcountdown

import android.view.View

/** Shows the big gift dialog's close button on the last tick. */
class CountdownTickListener(
    private val fragment: GiftBigDialogFragment,
    private val totalCount: Long
) : (Long) -> Unit {
    override fun invoke(step: Long) {
        if (step == totalCount - 1) {
            fragment.binding.ivClose.visibility = View.VISIBLE
        }
    }
}
