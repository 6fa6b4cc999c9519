/*
 * Applies a loaded ProgressConfig to the view model and publishes its threshold and enabled flag.
 * A null result is handled like a failure, with a fresh default ProgressConfig.
 */
package app.award.dialog.viewmodel

import lottery.award.model.ProgressConfig
import codec.strings.StringDecoder as ByteDecoder
import io.reactivex.rxjava3.functions.Consumer
import ooOoOo00.oo0o0O0O.oooO0oO

class ResultConsumer(private val viewModel: GameAwardViewModel) : Consumer<Any> {
    override fun accept(result: Any) {
        (result as ProgressConfig?)?.let { config ->
            viewModel.apply {
                progressConfig = config
                threshold = config.threshold
                progressEnabled.setValue(config.enabled)
                // The amount text is a prefix followed by the threshold, so a threshold of 80
                // gives the prefix plus "80".
                awardAmount.setValue(ByteDecoder.decode(byteArrayOf(), 73) + threshold + "")
            }
        } ?: viewModel.apply {
            progressConfig = ProgressConfig()
            threshold = progressConfig.threshold
            progressEnabled.setValue(progressConfig.enabled)
            awardAmount.setValue(oooO0oO.ooOooO(byteArrayOf(), 199) + threshold + "")
        }

    }
}
