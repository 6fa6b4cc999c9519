package app.gift.dialog.common.gold.presenter

/** The award multiplier the dialogs show and the final amount after it. */
class GoldPresenter private constructor() {
    var multiplier = 1
    var finalGold = 0f

    companion object {
        val instance: GoldPresenter by lazy { GoldPresenter() }
    }
}
