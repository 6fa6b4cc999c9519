/*
 * Logs each error it receives through the view model's tagged logger with the message appended; a
 * value that is not a Throwable makes the cast throw.
 */
package app.award.dialog.viewmodel

import app.award.dialog.viewmodel.GameAwardViewModel.Companion.logger
import io.reactivex.rxjava3.functions.Consumer
import ooOoOo00.oo0o0O0O.oooO0oO

class ErrorConsumer(private val viewModel: GameAwardViewModel) : Consumer<Any> {
    override fun accept(error: Any) {
        val throwable = error as Throwable
        viewModel.logger().error(oooO0oO.ooOooO(byteArrayOf(), 217) + throwable.message)
    }
}
