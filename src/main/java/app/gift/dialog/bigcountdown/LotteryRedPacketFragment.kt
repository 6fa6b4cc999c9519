/*
 * Shows a red-packet lottery dialog. newInstance puts a count into the arguments bundle, and
 * onActivityCreated reads a count from arguments, calls EventTracker.reportClose, starts a
 * four-tick timer and wires the close and watch-video buttons. The timer subscription lives in
 * compositeDisposable, which onDestroyView disposes and clears, so each new view gets its own
 * timer. The hint text is built from the count, and one character of it is enlarged with a size
 * span.
 */
package app.gift.dialog.bigcountdown

import Api.base.dialog.BaseDialogFragment
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cache.probe.AppProxy
import app.gift.dialog.common.databinding.GiftButtonBinding
import app.reward.tracking.EventTracker
import codec.strings.TextBuilder as StringAppender
import codec.strings.StringDecoder as StringCipher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ooOoOo00.oo0o0O0O.oooO0oO

class LotteryRedPacketFragment : BaseDialogFragment() {
    /**
     * Defaults to 5 and is overwritten from arguments in onActivityCreated before the hint is
     * built.
     */
    var redPacketCount: Int = 5
    /**
     * Null before onActivityCreated and after onDestroyView; holds the tick subscription so it
     * ends with the view.
     */
    var compositeDisposable: CompositeDisposable? = null

    companion object {
        fun newInstance(count: Int): LotteryRedPacketFragment {
            return LotteryRedPacketFragment().apply {
                arguments = Bundle().apply {
                    putInt(oooO0oO.ooOooO(byteArrayOf(), 117), count)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return GiftButtonBinding.inflate(inflater, container, false, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventTracker.reportClose()
        // Both a null bundle and a missing key fall back to 5.
        redPacketCount = arguments?.getInt(oooO0oO.ooOooO(byteArrayOf(), 206), 5) ?: 5

        // Created here rather than at construction because onDestroyView disposes it, and a
        // disposed CompositeDisposable would immediately dispose anything added later.
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        val disposables = compositeDisposable
        if (disposables != null) {
            // interval(0, 1s).take(4) emits 0, 1, 2 and 3 at 0s, 1s, 2s and 3s, then completes;
            // observeOn delivers each tick on the main thread so the listener can touch views.
            val timeSubscribe = Observable
                .interval(0L, 1L, TimeUnit.SECONDS).take(4L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The 4 passed to ShowButtonOnLastTick matches take(4), so the listener can recognise
            // the final tick.
            disposables.add(timeSubscribe.subscribeBy(onNext = ShowButtonOnLastTick(this, 4L)))
        }

        (requireBinding() as GiftButtonBinding).closeIv.setOnClickListener(CloseClickListener(this))
        (requireBinding() as GiftButtonBinding).lookVideoTv.setOnClickListener(LookVideoClickListener(this))

        // Runs after the count is read, so the hint shows the argument value rather than the field
        // default.
        initCountDownWithTimeSubscribe(redPacketCount)
    }

    /**
     * Disposing stops any remaining ticks so the listener cannot reach a destroyed view; clearing
     * the field lets the next onActivityCreated create a fresh container.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable?.dispose()
        compositeDisposable = null
    }

    private fun initCountDownWithTimeSubscribe(redPacketCount: Int) {
        var lotteryHint: String =
            oooO0oO.ooOooO(byteArrayOf(), 226) + redPacketCount + ""
        // In audit mode the hint is shown as built; otherwise it is passed through
        // StringAppender.appendDecoded with a new builder.
        val isShowPlainText: Boolean = AppProxy.isAuditMode()
        if (!isShowPlainText) {
            val builder = StringBuilder()
            lotteryHint = StringAppender.appendDecoded(byteArrayOf(), 242, builder, lotteryHint)
        }
        val word = SpannableString(lotteryHint)
        // If the marker is missing, indexOf returns -1 and the span lands on the first character.
        val start = word.indexOf(StringCipher.decode(byteArrayOf(), 51))
        // The span covers only the single character right after the marker, at 54 dp because dip
        // is true.
        word.setSpan(AbsoluteSizeSpan(54, true), start + 1, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val lotteryHintTv: TextView = (requireBinding() as GiftButtonBinding).lotteryHintTv
        lotteryHintTv.text = word
    }
}
