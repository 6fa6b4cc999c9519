package app.gift.dialog.bigcountdown

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cache.probe.EventTracker
import ads.listener.AdLoader
import app.lib.common.gift.databinding.GiftBigDialogBinding
import app.lottery.gold.LottieOverlay
import java.util.concurrent.TimeUnit

class GiftBigDialogFragment : BaseBindingDialog<GiftBigDialogBinding>() {

    companion object {
        init {
            // Decodes two strings on class load; the results are not used.
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 162)
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 241)
        }

        fun newInstance(awardAmount: Float): GiftBigDialogFragment {
            val bundle = Bundle().apply {
                putFloat(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 69), awardAmount)
            }
            return GiftBigDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    private var awardAmount = 0f
    private var countdownDisposable: o00o00.oooO0oO.oooO0oO.o00o0O0.oooO0oO? = null
    val lottieOverlay by o00o00.oooO0oO.oooO0oO.ooOooOO0.oooO0oO.o00O0OoO { LottieOverlay() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftBigDialogBinding {
        return GiftBigDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventTracker.onEvent(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 159))
        binding.goldNumView.setTag(ooOoOo00.o00o00.oooOOOO.oooO0oO.view_tree_lifecycle_owner, this)
        val args = arguments
        awardAmount = args?.getFloat(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 73), 0f) ?: 0f

        val awardText = "+$awardAmount元"
        val spannable = SpannableString(awardText).apply {
            val start = indexOf(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 232))
            setSpan(AbsoluteSizeSpan(20, true), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvAmount.text = spannable

        binding.ivClose.setOnClickListener(ButtonClickListener(this))
        binding.btnReceive.setOnClickListener(CloseClickListener(this))
        binding.btnReceive.addOnLayoutChangeListener(ButtonPositionListener(this))

        AdLoader.showAd(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 49),
            containerView = binding.adContainer,
            owner = this,
            lifecycleEventObserver = AdStatusListener(this)
        )

        binding.goldNumView.setGoldNum(awardAmount)
        if (countdownDisposable == null) {
            countdownDisposable = o00o00.oooO0oO.oooO0oO.o00o0O0.oooO0oO()
        }
        countdownDisposable?.oOOOo0O(
            o00o00.oooO0oO.oooO0oO.oo0OO0o0.oooO0oO.o0o0O(
                o00o00.oooO0oO.oooO0oO.oOOOo0O.oo0o0OoO_2.Oooo0(0L, 1L, TimeUnit.SECONDS)
                    .o00o00(4L)
                    .oO00OoOO(o00o00.oooO0oO.oooO0oO.oo0O00o0.oooO0oO.o00o0O0_3)
                    .ooOoOo00(o00o00.oooO0oO.oooO0oO.oooO0oO.o00o0O0.oOOOo0O.oooO0oO()),
                null,
                null,
                CountdownTickListener(this, 4L),
                3
            )
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        countdownDisposable?.o00o0O0()
        countdownDisposable = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes?.gravity = Gravity.TOP
        }
    }
}
