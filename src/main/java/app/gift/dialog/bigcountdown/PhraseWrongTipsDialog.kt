/*
 * Shows a dialog that hides its close button, feeds four one-second ticks to CountdownTickAction
 * on the main thread, sends tracking events and loads an ad into the binding's ad container. The
 * close and dismiss buttons each send their own event, set result code -2 and dismiss the dialog.
 * The tick subscription is kept in disposable, which is created in onActivityCreated and disposed
 * in onDestroyView. onStart places the window at the top of the screen.
 */
package app.gift.dialog.bigcountdown

import Api.base.dialog.BaseDialogFragment
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.cache.probe.EventTracker
import ads.listener.AdLoader
import app.gift.dialog.common.databinding.LibcommonFragmentPhraseWrongTipsDialogBinding
import codec.strings.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class PhraseWrongTipsDialog : BaseDialogFragment() {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 5)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return LibcommonFragmentPhraseWrongTipsDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireBinding() as LibcommonFragmentPhraseWrongTipsDialogBinding).closeButton.visibility = View.GONE
        // An existing container is reused if present. With an initial delay of 0, the ticks 0, 1,
        // 2 and 3 arrive at 0, 1, 2 and 3 seconds, so the first one arrives as soon as the
        // subscription starts.
        if (disposable == null) disposable = CompositeDisposable()
        // four one-second ticks drive the countdown
        disposable?.add(
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CountdownTickAction(this, 4L))
        )
        // This tracking event is sent each time the view is set up, before the ad request.
        EventTracker.dispatchEvent(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 255),
            mapOf(
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 217) to
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 160)
            )
        )
        // The ad is loaded into adContainer with this fragment passed along. The callback sends a
        // second event only when the reported status has ordinal 3.
        AdLoader.showAd(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 225),
            (requireBinding() as LibcommonFragmentPhraseWrongTipsDialogBinding).adContainer,
            this
        ) { status ->
            if (status.ordinal == 3) {
                EventTracker.dispatchEvent(
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 27),
                    mapOf(
                        StringDecoder.decode(byteArrayOf(), 151) to
                            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 2)
                    )
                )
            }
        }
        (requireBinding() as LibcommonFragmentPhraseWrongTipsDialogBinding).closeButton.setOnClickListener {
            EventTracker.dispatchEvent(
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 201),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 99) to
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 184)
                )
            )
            // Both buttons report -2 and use dismissAllowingStateLoss, so dismissing after the
            // state has been saved does not throw.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        (requireBinding() as LibcommonFragmentPhraseWrongTipsDialogBinding).dismissButton.setOnClickListener {
            EventTracker.dispatchEvent(
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 238),
                mapOf(
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 86) to
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 128)
                )
            )
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    /**
     * This is null before onActivityCreated and again after onDestroyView.
     */
    var disposable: CompositeDisposable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops any remaining ticks once the view is gone. Setting the field to null
        // makes the next onActivityCreated build a new container, because a disposed
        // CompositeDisposable disposes anything added to it later.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        // The null-checked calls leave gravity unchanged when there is no dialog or window.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }
}
