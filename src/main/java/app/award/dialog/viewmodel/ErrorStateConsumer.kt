package app.award.dialog.viewmodel

import lottery.award.model.ProgressConfig
import app.award.dialog.viewmodel.GameAwardViewModel.Companion.logger
import codec.strings.StringDecoder as ByteDecoder
import o00o00.oooO0oO.oooO0oO.o00o0ooo.o0OOOoOo_2
import ooOoOo00.oo0o0O0O.oooO0oO

class ErrorStateConsumer(private val viewModel: GameAwardViewModel) : o0OOOoOo_2<Any> {
    override fun accept(error: Any) {
        val throwable = error as Throwable
        viewModel.apply {
            progressConfig = ProgressConfig()
            threshold = progressConfig.threshold
            progressEnabled.oOOoOoo(progressConfig.enabled)
            awardAmount.oOOoOoo(oooO0oO.ooOooO(byteArrayOf(), 102) + threshold + "")
            logger().error(ByteDecoder.decode(byteArrayOf(), 22) + throwable.message)
        }
    }
}
