package app.gift.dialog.common.lucky

import sdk.logging.ErrorLogger

/** Reports the ad shown in the award dialog of the lucky wheel. */
object LuckyReporter {
    private val logger = ErrorLogger.create("LuckyReporter")

    fun onAdShown() {
        logger.info("award ad shown")
    }
}
