package app.award.dialog.base.reward.amount

import kotlin.random.Random

/** Draws the amount a game award card shows; no line shows its range, so a small one in cents (0.01 to 0.30) is used. */
class AwardAmountProvider private constructor() {
    fun randomAmount(): Float = Random.nextInt(1, 31) / 100f

    companion object {
        private val instance = AwardAmountProvider()

        @JvmStatic
        fun getInstance(): AwardAmountProvider = instance
    }
}
