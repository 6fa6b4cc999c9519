package app.game.core.common.dialog.util

import app.phrase.data.RewardDialogController

/** The gold a right idiom answer earns: a random amount from a weighted tier. */
class PhraseUtils {
    fun getAward(): Float = RewardDialogController().buildRewardTiers().value.random().toFloat()

    companion object {
        val instance by lazy { PhraseUtils() }
    }
}
