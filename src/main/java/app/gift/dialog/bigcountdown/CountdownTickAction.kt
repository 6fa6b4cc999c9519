/*
 * Updates a countdown label on each tick and reveals the reward view on the last tick.
 */
package app.gift.dialog.bigcountdown

import android.view.View
import app.gift.dialog.common.databinding.LibcommonFragmentPhraseWrongTipsDialogBinding

/**
 * 倒计时 tick 回调。
 */
internal class CountdownTickAction(
    private val owner: PhraseWrongTipsDialog,
    private val total: Long
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        (owner.requireBinding() as LibcommonFragmentPhraseWrongTipsDialogBinding).countdownText.text = (total - tick - 1).toString()
        // With total 4, ticks 0 to 3 show 3, 2, 1 and 0; on tick 3 the label is then cleared and
        // rewardView is shown.
        if (tick == total - 1) {
            (owner.requireBinding() as LibcommonFragmentPhraseWrongTipsDialogBinding).countdownText.text = ""
            (owner.requireBinding() as LibcommonFragmentPhraseWrongTipsDialogBinding).rewardView.visibility = View.VISIBLE
        }
    }
}
