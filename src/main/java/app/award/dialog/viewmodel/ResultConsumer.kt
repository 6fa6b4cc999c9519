package app.award.dialog.viewmodel

import lottery.award.model.ProgressConfig
import codec.strings.StringDecoder as ByteDecoder
import o00o00.oooO0oO.oooO0oO.o00o0ooo.o0OOOoOo_2
import ooOoOo00.oo0o0O0O.oooO0oO

class ResultConsumer(private val viewModel: GameAwardViewModel) : o0OOOoOo_2<Any> {
    override fun accept(result: Any?) {
        (result as ProgressConfig?)?.let { config ->
            viewModel.apply {
                progressConfig = config
                threshold = config.threshold
                progressEnabled.oOOoOoo(config.enabled)
                awardAmount.oOOoOoo(ByteDecoder.decode(byteArrayOf(), 73) + threshold + "")
            }
        } ?: viewModel.apply {
            progressConfig = ProgressConfig()
            threshold = progressConfig.threshold
            progressEnabled.oOOoOoo(progressConfig.enabled)
            awardAmount.oOOoOoo(oooO0oO.ooOooO(byteArrayOf(), 199) + threshold + "")
        }

    }
}
