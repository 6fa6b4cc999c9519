/*
 * Runs a visible countdown on a close view that closes to a close button. Each tick shows the
 * view's remainingSeconds and then lowers it, so the timer and the view share that counter. On
 * finish it hides the countdown text, shows the close button and enables the view.
 */
package app.reward.goldui

import android.os.CountDownTimer
import android.view.View
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import codec.strings.StringDecoder

class CloseCountDownTimer(val closeView: CountDownCloseView,
    millisInFuture: Long,
    countDownInterval: Long
    ) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        CountDownCloseView.getLogger(closeView).debugLog(StringDecoder.decode(byteArrayOf(), 178))
        closeView.countdownText.visibility = View.GONE
        closeView.closeButton.visibility = View.VISIBLE
        cancel()

        closeView.isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {

        CountDownCloseView.getLogger(closeView).debugLog(StringDecoder.decode(byteArrayOf(), 105) + millisUntilFinished)
        // The text is set before the decrement, so a counter starting at 3 shows 3, then 2, then
        // 1.
        closeView.countdownText.text = closeView.remainingSeconds.toString()

        closeView.remainingSeconds -= 1

    }
}
