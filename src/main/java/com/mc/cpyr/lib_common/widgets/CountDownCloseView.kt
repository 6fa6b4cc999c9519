/*
 * Inflates a layout with a countdown text and a close image and finds both by id. start cancels
 * any earlier timer, stores the seconds, disables this view, shows the text and hides the button.
 * It then runs a CloseCountDownTimer with this view, ticking each second. Logger writes debug
 * lines under a tag.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.reward.goldui.CloseCountDownTimer
import com.mc.cpyr.lib_common.R

/** A close button that shows a seconds countdown first and can be pressed only once it ends. */
class CountDownCloseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val countdownText: TextView
    val closeButton: ImageView
    var remainingSeconds = 0
    private var timer: CloseCountDownTimer? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.libcommon_view_countdown_close, this, true)
        countdownText = findViewById(R.id.countdown_close_text)
        closeButton = findViewById(R.id.countdown_close_button)
    }

    fun start(seconds: Int) {
        // Cancelling first means a second start replaces the running countdown instead of running
        // two timers.
        timer?.cancel()
        remainingSeconds = seconds
        // This disables the FrameLayout itself; the child button's enabled state is left as it is.
        isEnabled = false
        countdownText.visibility = View.VISIBLE
        closeButton.visibility = View.GONE
        // Example: start(5) gives the timer 5000 ms with a 1000 ms tick; start(0) gives it 0 ms.
        timer = CloseCountDownTimer(this, seconds * 1000L, 1000L).also { it.start() }
    }

    class Logger(private val tag: String) {
        fun debugLog(message: String) {
            Log.d(tag, message)
        }
    }

    companion object {
        @JvmStatic
        fun getLogger(view: CountDownCloseView) = Logger(view.javaClass.simpleName)
    }
}
