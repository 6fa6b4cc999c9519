/*
 * Shows an award dialog pinned to the top of the window. The amount is read from the fragment
 * arguments, shown with a resized span and passed to the gold counter view, and an ad is loaded
 * into the ad container. After layout, ButtonPositionListener anchors the lazily created Lottie
 * overlay to the receive button. A four-tick, one-second Rx countdown drives the per-tick listener
 * on the main thread. Its disposable lives from onActivityCreated until onDestroyView.
 */
package app.gift.dialog.bigcountdown

import io.reactivex.rxjava3.kotlin.subscribeBy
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

        /**
         * Stores the amount in the arguments bundle so that it survives fragment recreation and is
         * read back in onActivityCreated.
         */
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
    /**
     * Holds the countdown subscription and is null outside the view's lifetime.
     */
    private var countdownDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable? = null
    /**
     * Created on first access, which happens when ButtonPositionListener runs after the button's
     * layout.
     */
    val lottieOverlay by lazy { LottieOverlay() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftBigDialogBinding {
        return GiftBigDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventTracker.onEvent(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 159))
        // Registers this fragment under the view-tree lifecycle owner tag, so the gold counter
        // view resolves its lifecycle owner to this fragment.
        binding.goldNumView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)
        val args = arguments
        // Falls back to 0 when there are no arguments or the key is absent.
        awardAmount = args?.getFloat(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 73), 0f) ?: 0f

        val awardText = "+${awardAmount}元"
        val spannable = SpannableString(awardText).apply {
            // The span covers the text from this match to the end and sets it to size 20, in dp
            // because the dip flag is true.
            val start = indexOf(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 232))
            setSpan(AbsoluteSizeSpan(20, true), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvAmount.text = spannable

        binding.ivClose.setOnClickListener(DismissClickListener(this))
        binding.btnReceive.setOnClickListener(CloseClickListener(this))
        binding.btnReceive.addOnLayoutChangeListener(ButtonPositionListener(this))

        AdLoader.showAd(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 49),
            containerView = binding.adContainer,
            owner = this,
            lifecycleEventObserver = AdStatusListener(this)
        )

        binding.goldNumView.setGoldNum(awardAmount)
        // An existing container is reused; otherwise one is created here so the new subscription
        // can be tracked.
        if (countdownDisposable == null) {
            countdownDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
        }
        // interval(0, 1s) emits 0 at once, then 1, 2 and 3 one second apart, and take(4) ends the
        // stream there. Ticks are observed on the main thread because they touch views.
        countdownDisposable?.add(
            io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CountdownTickListener(this, 4L))
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops pending ticks from touching the binding after the view is gone.
        // Setting the field to null lets the next onActivityCreated create a new container.
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then.
        dialog?.window?.let { window ->
            window.setGravity(Gravity.TOP)
        }
    }
}
