/*
 * Shows a reward dialog with a gold amount and a multiplier, runs a four-tick countdown, and
 * offers a confirm button that loads an ad. onActivityCreated sets everything up: it reads the
 * gold argument, starts the countdown in a CompositeDisposable, and records events based on
 * AnimationController.from. It also stores the multiplied total in GoldPresenter, wires the close
 * and confirm buttons, and shows an ad in adContainer. Ad results go to AnimationController, the
 * view model or a toast. onDestroyView disposes the countdown, and onStart sizes the window to the
 * full screen.
 */
package app.gift.dialog.bigcountdown

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.base.lib.core.kit.util.AwardViewModel
import Api.base.util.screen.FragmentAnim as ZoomAnimator2
import app.base.di.AppComponentHolder.baseAppComponent
import codec.strings.TextBuilder as ConcatHelper
import codec.strings.StringDecoder
import app.gift.dialog.common.R
import ads.listener.AdLoader
import app.gift.dialog.common.databinding.GiftCountdownBinding
import app.gift.dialog.common.gold.presenter.GoldPresenter
import app.lottery.gold.AnimationController
import app.lottery.gold.LottieOverlay
import app.gift.dialog.common.lucky.LuckyReporter
import ui.anim.zoom.ScaleFormatter
import com.mc.cpyr.lib_common.effect.startZoomAnimation as startScaleAnim
import app.cache.probe.AppProxy
import app.cache.probe.EventTracker
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import ooOoOo00.oo0o0O0O.oooO0oO
import java.util.concurrent.TimeUnit

class AwardDialogFragment : BaseBindingDialog<GiftCountdownBinding>() {

    companion object {
        /**
         * Number of ticks the countdown emits, at one-second spacing starting immediately.
         */
        private const val COUNTDOWN_SEC_LONG = 4L

        /**
         * Puts the gold amount in the arguments bundle; onActivityCreated reads it back and falls
         * back to 0f when the arguments or the key are absent.
         */
        fun newInstance(gold: Float) = AwardDialogFragment().apply {
            arguments = Bundle().apply { putFloat(StringDecoder.decode(byteArrayOf(), 130), gold) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftCountdownBinding {
        return GiftCountdownBinding.inflate(inflater, container, false)
    }
    /**
     * Created when the fragment is constructed; the ad callback dispatches RetryCallback and
     * FallbackCallback to it.
     */
    val viewModel = AwardViewModel(this)
    /**
     * Created on first access, which is inside the one-shot layout listener on confirmButton.
     */
    val stateHolder by lazy {
        LottieOverlay()
    }
    /**
     * Holds the countdown subscription; onDestroyView disposes it and resets it to null, so a
     * later onActivityCreated builds a new one.
     */
    var countdown: CompositeDisposable?      = null
    var gold      = 0f
    var multiplier = 1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers this fragment as goldView's view-tree lifecycle owner, so lookups of the
        // lifecycle owner from that view resolve to this fragment.
        binding.goldView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)
        // 1. 取参数
        gold = arguments?.getFloat(StringDecoder.decode(byteArrayOf(), 243), 0f) ?: 0f
        // 2. 倒计时
        countdown = countdown ?: CompositeDisposable()
        // Emits 0, 1, 2, 3 at 0s, 1s, 2s and 3s, then completes; each tick is delivered on the
        // main thread to CountdownTickHandler along with the total of 4.
        countdown?.add(
            Observable.interval(
                0,
                1,
                TimeUnit.SECONDS
            ).take(COUNTDOWN_SEC_LONG)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CountdownTickHandler(this, COUNTDOWN_SEC_LONG))
        )

        // 3. 埋点
        when (AnimationController.from) {
            AnimationController.From.LUCKY -> EventTracker.track(oooO0oO.ooOooO(byteArrayOf(), 124))
            AnimationController.From.WATER_BOMB -> EventTracker.track(oooO0oO.ooOooO(byteArrayOf(), 17))
            else -> {}
        }

        // 4. 关闭按钮先隐藏
        binding.closeView.isVisible = false

        // Records BUTTON_NEGATIVE as the result, then dismisses without requiring the state to be
        // saved first.
        binding.closeView.setOnClickListener {
            setResultCode(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
        // 5. 倍数
        multiplier = GoldPresenter.instance.multiplier

        // ① 显示倍数
        binding.countdownView.text = "$multiplier"

        // For example, gold 2.5 with multiplier 3 gives 7.5 to GoldPresenter, while rewardView
        // below shows the base gold formatted to two places.
        val goldFinalPerWin = gold * multiplier
        GoldPresenter.instance.finalGold = goldFinalPerWin   // 让 GoldPresenter 知道最终乘数值
        binding.rewardView.text =  "${oooO0oO.ooOooO(byteArrayOf(), 34)}${ScaleFormatter.formatScale(gold, 2)}"
        // 6. 金币数字
        binding.goldView.setGoldNum(gold)
        // 7. 确认按钮
        binding.confirmButton.addOnLayoutChangeListener(object :View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed on the first call, so the overlay is attached only once, after the
                // button has a real width.
                v.removeOnLayoutChangeListener(this)
                // 动画相对按钮中心左移 40dp、下移 10dp
                val offsetX = binding.confirmButton.width / 2 -
                        (40 * requireActivity().resources.displayMetrics.density).toInt()
                // Example: a 300px-wide button at density 3 gives offsetX = 150 - 120 = 30 and
                // offsetY = 30, so the overlay is positioned relative to the button.
                val offsetY = (10 * requireActivity().resources.displayMetrics.density).toInt()
                stateHolder.attachAnimation(
                    binding.rootLayout,
                    binding.confirmButton,
                    offsetX,
                    offsetY
                )
            }
        })
        // In audit mode the plain resource string is used; otherwise a decoded prefix is appended
        // to a new StringBuilder together with that string.
        binding.confirmButton.text =
            getString(R.string.libcommon_dialog_award_tx).let {if (AppProxy.isAuditMode()) it else ConcatHelper.appendDecoded(byteArrayOf(), 242, StringBuilder(), it) }
        binding.confirmButton.startScaleAnim(viewLifecycleOwner)
        // The button is disabled before the ad request so that repeated taps cannot start a second
        // load.
        binding.confirmButton.setOnClickListener {
            // 7.1 先禁用按钮
            binding.confirmButton.isEnabled = false
            // 7.2 埋点
            when (AnimationController.from) {
                AnimationController.From.LUCKY -> EventTracker.track(oooO0oO.ooOooO(byteArrayOf(), 226))
                AnimationController.From.WATER_BOMB -> EventTracker.track(StringDecoder.decode(byteArrayOf(), 12))
                else -> {}
            }
            // 7.3 请求广告
            AdLoader.loadAd(oooO0oO.ooOooO(byteArrayOf(), 251), childFragmentManager) { status ->
                // 按 AdStatus 的序号分支
                when(status.ordinal){
                    // Branches use AdStatus ordinals rather than names, so reordering that enum
                    // changes which branch runs; ordinals not listed here do nothing.
                    3 -> {
                        AnimationController.onAdRewarded()
                        if (AnimationController.from == AnimationController.From.LUCKY) {
                            EventTracker.track(StringDecoder.decode(byteArrayOf(), 119))
                        }
                    }
                    5 -> {
                        viewModel.dispatch(RetryCallback(this))
                    }
                    6 -> {
                        viewModel.dispatch(FallbackCallback(this))
                    }
                    // The toast uses the application context, not the fragment, so it does not
                    // need the dialog to still be attached.
                    7 -> {
                        getString(R.string.get_award_err).let { msg ->
                            val application = baseAppComponent.application()
                            Toasty.custom(
                                application, msg, AppCompatResources.getDrawable(application, es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp), ContextCompat.getColor(
                                    application, es.dmoral.toasty.R.color.infoColor
                                ), ContextCompat.getColor(application, es.dmoral.toasty.R.color.defaultTextColor),
                                Toast.LENGTH_SHORT, true, true
                            ).show()
                        }
                    }
                    else -> {

                    }
                }
            }
        }
        // Loads an ad into adContainer with this fragment; only SHOW_SUCCESS triggers reporting,
        // and the source of the event decides whether it goes to LuckyReporter or EventTracker.
        AdLoader.showAd(oooO0oO.ooOooO(byteArrayOf(), 104), binding.adContainer, this) { status ->
            if (status == AdStatus.SHOW_SUCCESS) {
                when (AnimationController.from) {
                    AnimationController.From.LUCKY -> LuckyReporter.onAdShown()
                    AnimationController.From.WATER_BOMB -> EventTracker.track(oooO0oO.ooOooO(byteArrayOf(), 94))
                    else -> {}
                }
            }
        }
    }

    /**
     * Disposing here stops pending ticks from reaching CountdownTickHandler after the views are
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countdown?.dispose()
        countdown = null
    }

    /**
     * Runs on every start, so the window size and top gravity are reapplied after the dialog
     * returns from the background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                ZoomAnimator2.getScreenWidth(),
                ZoomAnimator2.getScreenHeight()
            )
        }
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }
}
