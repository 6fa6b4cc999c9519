/*
 * The wheel view inflates its layout and shows the slots of pollSettings in a three-row horizontal
 * grid. Start presses go to LotteryRotateInvoker and slot-button presses go to
 * AwardItemClickHandler, and both handlers receive this view, whose fields and listeners are
 * public. startRotate animates the dial and reports the kind to typeListener when the turn ends.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lottery.award.ui.AwardPositionListener
import app.lottery.award.ui.LotteryTypeListener
import app.lottery.award.ui.handler.AwardItemClickHandler
import app.lottery.award.ui.handler.LotteryRotateInvoker
import app.module.game.lottery.databinding.GameLotteryLayoutLotteryBinding
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.module_lottery.mvvm.ui.adapter.LotteryItemAdapter
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import io.reactivex.rxjava3.kotlin.subscribeBy
import lottery.ads.ui.poll.PollSettings

/**
 * The second wheel: a press on its start button turns the dial to the drawn slot's kind (LotteryRotateInvoker);
 * under it the red-packet slots, whose buttons go to AwardItemClickHandler.
 */
class LotteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * The layout is inflated unattached and added in init; property initialisers run before init,
     * so binding already exists there.
     */
    val binding = GameLotteryLayoutLotteryBinding.inflate(LayoutInflater.from(context), this, false)
    var remainingCount = 0
    var currentRotation = 0f
    var positionListener: AwardPositionListener? = null
    var typeListener: LotteryTypeListener? = null
    /**
     * The adapter keeps this very list, so it must be refilled in place rather than replaced.
     */
    val slots: MutableList<PollSettings.Slot> = ArrayList()
    private val adapter = LotteryItemAdapter(slots)
    /**
     * The initialiser does not call the setter, so slots stays empty until the first assignment.
     */
    var pollSettings = PollSettings(items = ArrayList())
        set(value) {
            field = value
            slots.clear()
            slots.addAll(value.items)
            adapter.notifyDataSetChanged()
        }

    init {
        addView(binding.root)
        // Three spans in a horizontal grid make three rows, so six slots fill two columns.
        binding.prizeList.layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
        binding.prizeList.adapter = adapter
        adapter.setOnItemChildClickListener(AwardItemClickHandler(this))
        binding.startButton.clicks().subscribeBy(onNext = LotteryRotateInvoker(this))
    }

    /** Turns the dial from [from] to [to] degrees; the listener hears the kind once it stops. */
    fun startRotate(type: LotteryType, from: Float, to: Float) {
        ObjectAnimator.ofFloat(binding.dialView, ROTATION, from, to).apply {
            duration = 2000L
            addListener(object : AnimatorListenerAdapter() {
                // This also runs when the animation is cancelled. typeListener is read at that
                // moment, so if it is null the result is dropped.
                override fun onAnimationEnd(animation: Animator) {
                    typeListener?.onTypeSelected(type)
                }
            })
        }.start()
    }
}
