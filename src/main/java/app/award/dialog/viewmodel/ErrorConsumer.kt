package app.award.dialog.viewmodel

import app.award.dialog.viewmodel.GameAwardViewModel.Companion.logger
import o00o00.oooO0oO.oooO0oO.o00o0ooo.o0OOOoOo_2
import ooOoOo00.oo0o0O0O.oooO0oO

class ErrorConsumer(private val viewModel: GameAwardViewModel) : o0OOOoOo_2<Any> {
    override fun accept(error: Any) {
        val throwable = error as Throwable
        viewModel.logger().error(oooO0oO.ooOooO(byteArrayOf(), 217) + throwable.message)
    }
}
