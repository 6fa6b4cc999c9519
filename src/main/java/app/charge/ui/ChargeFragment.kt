/*
 * Builds a charging screen inside a fragment and wires it to an activity-scoped ChargeViewModel
 * through data binding. initLayout loads an animation into the lottie view. onViewCreated sets the
 * starting tips text. onActivityCreated then sets up the popup, refreshes the view model, reports
 * a statistics event, observes charging progress, starts a text carousel on tipsView and embeds a
 * child fragment. Work that depends on the view is bound to the view lifecycle or to the destroy
 * signal, so it stops when the view goes.
 */
package app.charge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import anim.lottie.AnimObservable as LottieLoader
import anim.lottie.LottieAnim as LottieRequest
import app.common.lib.core.ui.base.PhraseHost as BaseFragment
import app.battery.BatteryMonitor
import logging.fragment.LogFragment as FragmentProvider
import app.charge.ChargeServices
import androidx.lifecycle.DefaultLifecycleObserver
import app.lockscreen.R
import app.lockscreen.databinding.LscLayoutBatChaKlContainerBinding
import codec.strings.StringDecoder
import app.util.lifecycle.LifecycleHelper
import app.viewmodel.ChargeViewModel
import app.widget.TextCarousel

import com.tz.gg.zz.lock.v.popup.EasyPopup

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.launch

import ooOoOo00.oo0o0O0O.oooO0oO

@Suppress("SpellCheckingInspection")
class ChargeFragment : BaseFragment<LscLayoutBatChaKlContainerBinding>(){
    /**
     * Scoped to the activity, so fragments of the same activity share one instance. Lazy, so
     * requireActivity runs only on first use, after attach.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(ChargeViewModel::class.java)
    }

    /**
     * attachToParent is false because the fragment machinery adds the returned view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LscLayoutBatChaKlContainerBinding =
        LscLayoutBatChaKlContainerBinding.inflate(inflater, container, false)

    override fun initLayout() {
        val bytes = byteArrayOf()
        // Walks from the last byte down, XORing each byte with the one before it. Going downward
        // means every step reads a predecessor that has not changed yet. The first byte is XORed
        // with a constant last.
        for (i in 19 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 25).toByte()
        val int_url = String(bytes, Charsets.UTF_8)

        // takeUntil ends the stream when the destroy signal fires, so onNext cannot touch a
        // destroyed binding.
        val taskResult = LottieLoader(LottieRequest(int_url, "")).takeUntil(bindUntilDestroy())
        taskResult.subscribeBy(onNext = { composition ->
            //成功回调
            binding.lottieView.setComposition(composition)
        })

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //气泡提示
        val iconView = binding.iconView
        // post defers the setup until the view is attached. The checks skip it if the fragment has
        // lost its context by the time the runnable runs.
        iconView.post {
            if (iconView != null && context != null) {
                val popup = EasyPopup()
                popup.setBackgroundDimEnable(false)
                popup.setContentView(requireContext(), R.layout.lsc__popupwindow_settings)
                popup.setFocusAndOutsideEnable(true)
                popup.setOnViewListener(CloseNewsPopupListener(this))
                popup.setOnDismissListener(PopupDismissListener(iconView))
                popup.apply()
                // Each tap goes through the listener holding this popup and its anchor, so it is
                // built only after apply.
                iconView.setOnClickListener(ToggleClickListener(popup, iconView))
            }
        }

        binding.viewModel = viewModel


        scope.launch {
            viewModel.refresh()
        }


        val eventBytes = byteArrayOf()
        // The same downward XOR chain is used here, over indices 26 to 0, before the result is
        // reported.
        for (i in 26 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 12).toByte()
        ChargeServices.statistics().report(String(eventBytes, Charsets.UTF_8))

        /** 充电进度轮播 */
        BatteryMonitor.chargingProgress.observe(viewLifecycleOwner, ProgressObserver<Any>(this)
        );
        val carousel = TextCarousel()
        carousel.interval = 2800L
        val lifecycle = viewLifecycleOwner.lifecycle
        // The carousel restarts on every onStart of the view lifecycle, and its animator is
        // cancelled on that lifecycle's onDestroy.
        LifecycleHelper.addCallbacks(lifecycle, object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                carousel.start(binding.tipsView)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                carousel.animator?.cancel()
            }
        })

        val settingsFragment =  FragmentProvider.instance
                .currentFragment(0, StringDecoder.decode(byteArrayOf(), 72))
        // The child fragment is added only when the provider returns one. It goes into
        // R.id.container under a tag.
        if (settingsFragment != null) {
            childFragmentManager.beginTransaction()
                    .add(R.id.container, settingsFragment, oooO0oO.ooOooO(byteArrayOf(), 80))
                    .commit()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before onActivityCreated, so this text is shown until the carousel starts on the
        // same view.
        binding.tipsView.text = StringDecoder.decode(byteArrayOf(), 73);
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String

        /**
         * Runs once, when the companion is first initialized, and applies the XOR chain over the
         * whole array to set TAG.
         */
        init {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 181).toByte()
            TAG = String(bytes, Charsets.UTF_8)
        }
    }

}
