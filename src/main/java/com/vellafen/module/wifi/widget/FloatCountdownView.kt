/*
 * A text view that counts a value down once per second and shows it in red as minutes and seconds.
 * When the value runs out or is out of range, it shows a default text in white. startCountdown
 * cancels any earlier timer and starts an RxJava interval on the main thread. Each tick goes
 * through setCountdownText, which disposes the timer itself once the value reaches zero.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.module.common.resources.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 悬浮窗倒计时控件
 */
class FloatCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @JvmField
    var defaultText: String = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 25)
    var countdownDisposable: Disposable? = null

    /** How many minutes a floating gold view's countdown runs from its stored time. */
    var countdownMinute = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FloatCountdownView).apply {
            // Keeps the field's initial value when the attribute is absent; the initializer above
            // runs before this block.
            defaultText = getString(R.styleable.FloatCountdownView_floatDefaultText) ?: defaultText
            recycle()
        }
    }

    private fun setCountdownText(millis: Long) {
        setText(if (millis > 0) {
            // The value is split by 60, so 125 gives 2 and 5.
            val minutes = millis / 60L
            val seconds = millis % 60L
            String.format(Locale.getDefault(), ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 167), *arrayOf<Any>(minutes, seconds))
        } else {
            // Reaching zero ends the subscription here, so no tick follows the one that shows the
            // default text.
            countdownDisposable?.dispose()
            countdownDisposable = null
            setTextColor(context.getColor(R.color.white))
            defaultText
        })
    }

    /**
     * 开始倒计时
     */
    fun startCountdown(millis: Long) {
        // 取消上一次倒计时
        countdownDisposable?.dispose()
        // Values of 600000 or more show the default text at once and start no timer.
        if (millis >= 10 * 60 * 1000) {
            setCountdownText(0L)
            return
        }
        // 小于等于0，显示默认文本
        if (millis <= 0) {
            setCountdownText(millis)
            return
        }

        // 开始倒计时
        setCountdownText(millis)
        setTextColor(context.getColor(R.color.red))
        // Ticks count from 0, one second apart, so the first tick repeats the start value: from 3
        // the text shows 3, 3, 2, 1, then the default text.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setCountdownText(millis - it) }
    }

    /**
     * 设置默认文本，即倒计时结束后显示
     */
    fun setDefaultText(text: String) {
        defaultText = text
    }

    /** Stops the running countdown (the view is going away). */
    fun destroy() {
        // Text and color stay as last shown; only the timer stops.
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    companion object {
        init {
            // 类加载时执行一次，结果未使用
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 196)
        }
    }
}
