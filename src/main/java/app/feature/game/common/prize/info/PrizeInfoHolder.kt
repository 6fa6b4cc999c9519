package app.feature.game.common.prize.info

/** The gold value the lottery's award dialogs show for the current prize (nothing in the build sets one yet). */
class PrizeInfoHolder private constructor() {
    private var value: Float = 0f

    fun getInfo(): Float = value

    companion object {
        val instance: PrizeInfoHolder by lazy { PrizeInfoHolder() }
    }
}
