/*
 * Shows a reward-success dialog whose title renders the amount passed to newInstance with a 20dp
 * span, and passes the same amount to rewardView. newInstance stores the amount in the arguments
 * Bundle; onActivityCreated reads it back, wires the buttons and starts a four-tick, one-second Rx
 * countdown. That subscription lives in awardAmount, which onDestroyView disposes and clears.
 */
package app.gift.dialog.bigcountdown

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.gift.lib.dialog.databinding.LotteryRedPacketSucBinding
import ads.work.UpdateScheduler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 抽奖红包领取成功弹窗。
 */
class LotteryRedPacketSucDialog : BaseBindingDialog<LotteryRedPacketSucBinding>() {
    /**
     * Null before onActivityCreated and after onDestroyView.
     */
    var awardAmount: CompositeDisposable? = null
    var maxAmount: Float = 0f

    companion object Factory {
        init {
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 95)
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 191)
        }

        fun newInstance(amount: Float): LotteryRedPacketSucDialog {
            val args = Bundle().apply {
                putFloat(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 106), amount)
            }
            return LotteryRedPacketSucDialog().apply { arguments = args }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LotteryRedPacketSucBinding =
        LotteryRedPacketSucBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.rewardView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)
        UpdateScheduler.scheduleUpdate()
        // A missing arguments Bundle or missing key yields 0f.
        maxAmount = arguments?.getFloat(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 3), 0f) ?: 0f
        val text = SpannableString("+${maxAmount}元")
        val start = text.indexOf(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 10))
        // AbsoluteSizeSpan with dip set to true sizes the text from start to the end at 20dp.
        text.setSpan(AbsoluteSizeSpan(20, true), start, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleView.text = text
        binding.cancelButton.setOnClickListener(CancelClickListener(this))
        binding.confirmButton.setOnClickListener(ConfirmClickListener(this))
        binding.rewardView.setGoldNum(maxAmount)
        // A fresh container is made when the previous one was disposed and nulled in
        // onDestroyView, since a disposed CompositeDisposable would dispose any newly added
        // subscription at once.
        if (awardAmount == null) awardAmount = CompositeDisposable()
        awardAmount?.let {
            // Emits 0, 1, 2 and 3 one second apart, the first immediately; take(4) ends the stream
            // after the fourth value.
            val disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            it.add(disposable.subscribeBy(onNext = CountdownObserver(this, 4)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        awardAmount?.dispose()
        awardAmount = null
    }
}
