/*
 * Handles a failed progress-config load by resetting the view model to a default ProgressConfig,
 * publishing its threshold and enabled flag, and then logging the failure message.
 */
package app.award.dialog.viewmodel

import lottery.award.model.ProgressConfig
import app.award.dialog.viewmodel.GameAwardViewModel.Companion.logger
import codec.strings.StringDecoder as ByteDecoder
import io.reactivex.rxjava3.functions.Consumer
import ooOoOo00.oo0o0O0O.oooO0oO

class ErrorStateConsumer(private val viewModel: GameAwardViewModel) : Consumer<Any> {
    override fun accept(error: Any) {
        val throwable = error as Throwable
        viewModel.apply {
            // Setting the lateinit field here means later reads of progressConfig succeed even
            // when the request failed.
            progressConfig = ProgressConfig()
            threshold = progressConfig.threshold
            progressEnabled.setValue(progressConfig.enabled)
            awardAmount.setValue(oooO0oO.ooOooO(byteArrayOf(), 102) + threshold + "")
            logger().error(ByteDecoder.decode(byteArrayOf(), 22) + throwable.message)
        }
    }
}
