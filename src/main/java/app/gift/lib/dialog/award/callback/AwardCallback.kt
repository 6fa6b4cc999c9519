package app.gift.lib.dialog.award.callback

// Holds the award presenter the reward dialogs ask before they show: a dialog shows only while the current
// progress has not reached its end (currentWidth below maxWidth).
class AwardCallback private constructor() {
    lateinit var presenter: Presenter
        private set

    fun ensureInitialized() {
        if (!::presenter.isInitialized) {
            presenter = Presenter()
        }
    }

    class Presenter {
        var maxWidth = 0F
        var currentWidth = 0F
    }

    companion object {
        private val INSTANCE by lazy { AwardCallback() }

        @JvmStatic
        fun instance(): AwardCallback = INSTANCE
    }
}
