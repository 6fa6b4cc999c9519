/*
 * Hosts an empty-screen page that plays a Lottie animation, shows a settings popup from an anchor
 * icon, binds a clock view model shared across the activity, and loads an ad into a container. The
 * binding is inflated in createBinding and filled in initLayout, onViewCreated and
 * onActivityCreated, so the binding must exist before those callbacks run. The ad request passes
 * an EventConsumer that receives every load result, and the popup is built only after the anchor
 * has been laid out. Work tied to the view, such as the news-count observer and the text
 * animation, ends with the view lifecycle.
 */
package ad.popup.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.battery.collector.AppConfig
import ad.loader.core.AdLoader
import app.ui.container.ContainerFactory
import anim.lottie.AnimObservable
import anim.lottie.LottieAnim
import app.common.lib.core.ui.base.PhraseHost
import app.effect.anim.ViewAnimation
import app.kit.android.arch.lifecycle.ext.LifecycleHelper
import app.life.observer.PageLifecycleObserver
import app.clock.TimeDisplay
import app.cache.probe.EventTracker
import app.gallery.ui.LayoutIds
import app.lock.core.ui.res.databinding.EmptyScreenBinding
import codec.strings.StringDecoder
import com.tz.gg.zz.lock.v.popup.EasyPopup
import io.reactivex.rxjava3.kotlin.subscribeBy
import codec.strings.StringDecoder as StringTable

class EmptyScreenFragment : PhraseHost<EmptyScreenBinding>() {

    /**
     * The model comes from the activity's store, so every fragment in the same activity gets one
     * shared instance. Lazy creation delays the lookup until first use in onActivityCreated, when
     * requireActivity succeeds.
     */
    private val viewModel: TimeDisplay by lazy {
        ViewModelProvider(requireActivity())
            .get(TimeDisplay::class.java)
    }

    /**
     * attachToRoot is false because the fragment machinery adds the returned root view to the
     * container itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EmptyScreenBinding
        = DataBindingUtil.inflate(
            inflater,
            LayoutIds.ec__layout_empty_screen,
            container,
            false
        ) as EmptyScreenBinding

    /**
     * takeUntil ends the composition stream when the destroy signal fires, so onNext never writes
     * to a binding that is gone.
     */
    override fun initLayout() {
        // decode the XOR-chained bytes
        val bytes = byteArrayOf()
        var index = 19
        // The loop runs from the last index down, so each byte is combined with a predecessor that
        // has not been changed yet. Byte 0 has no predecessor and uses a fixed key instead.
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (bytes[0].toInt() xor 25).toByte()
        val assetName = String(bytes, Charsets.UTF_8)
        val buffer = AnimObservable(
            LottieAnim(
                assetName,
                ""
            )
        ).takeUntil(bindUntilDestroy())
        buffer.subscribeBy(
            onNext = { composition ->
                binding.animationView.setComposition(composition)
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val tracker = EventTracker.instance
        // decode the XOR-chained bytes
        val screenBytes = byteArrayOf()
        var screenIndex = 15
        while (screenIndex >= 1) {
            screenBytes[screenIndex] = (screenBytes[screenIndex].toInt() xor screenBytes[screenIndex - 1].toInt()).toByte()
            screenIndex--
        }
        screenBytes[0] = (screenBytes[0].toInt() xor 18).toByte()
        tracker.trackScreen(String(screenBytes, Charsets.UTF_8))

        val parent = binding.anchorIcon
        // post defers popup setup to a later UI pass, after the anchor is attached. The fragment
        // may have lost its context by then, which is why the null check guards requireContext.
        parent.post {
            val anchor = parent
            if (context != null) {
                val popup = EasyPopup()
                popup.setBackgroundDimEnable(false)
                popup.setContentView(requireContext(), LayoutIds.cs__popupwindow_settings)
                popup.setFocusAndOutsideEnable(true)
                popup.setOnViewListener(PopupContentInitializer(this))
                popup.setOnDismissListener(DismissEnableListener(anchor))
                popup.apply()
                // The popup is created once and reused. Each click on the anchor goes through
                // PopupToggleListener with the same popup instance.
                anchor.setOnClickListener(PopupToggleListener(popup, anchor))
            }
        }

        // Layout expressions read from the activity-scoped model.
        binding.setViewModel(viewModel)
        // Observing with viewLifecycleOwner rather than the fragment drops the observer when the
        // view is destroyed. This prevents updates from reaching a recreated view twice.
        AppConfig.newsCount.observe(
            viewLifecycleOwner,
            NewsCountObserver(this)
        )

        // Message text animation, tied to the view lifecycle
        val animator = ViewAnimation().apply {
            // The duration is 2800 ms.
            duration = EMPTY_SCREEN_ANIMATION_DURATION
        }
        val lifecycleOwner = viewLifecycleOwner
        LifecycleHelper.observe(
            lifecycleOwner.lifecycle,
            object : PageLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {}
            override fun onStart(owner: LifecycleOwner) {}
            override fun onResume(owner: LifecycleOwner) {}
            // The animator is bound to the message text on every pause, so pausing and resuming
            // again binds it again.
            override fun onPause(owner: LifecycleOwner) {
                animator.bind(binding.messageText)
            }

            override fun onStop(owner: LifecycleOwner) {}
            override fun onDestroy(owner: LifecycleOwner) {
                // objectAnimator is null until an animation has been created, so cancel runs only
                // when there is one.
                val running = animator.objectAnimator
                if (running != null) {
                    running.cancel()
                }
            }
        })

        val loader = AdLoader.Companion.getInstance()
        // decode the XOR-chained bytes
        val adBytes = byteArrayOf()
        var adIndex = 11
        while (adIndex >= 1) {
            adBytes[adIndex] = (adBytes[adIndex].toInt() xor adBytes[adIndex - 1].toInt()).toByte()
            adIndex--
        }
        adBytes[0] = (adBytes[0].toInt() xor 67).toByte()
        val adName = String(adBytes, Charsets.UTF_8)
        val containerView = binding.container
        // The ad is rendered into a container wrapped around the layout's container view. The
        // fragment itself is passed along with the holder and the result callback.
        val container = ContainerFactory.create(containerView)
        loader.loadAdWithSize(
            adName,
            container,
            this,
            ContentAdViewHolder(),
            callback = EventConsumer<Any?>(this)
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The message text comes from string table entry 178.
        binding.messageText.setText(StringTable.lookup(byteArrayOf(), 178))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val EMPTY_SCREEN_ANIMATION_DURATION = 2800L

        /**
         * Runs once, when the companion is first initialized; the decoded result is not kept.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 242)
        }
    }
}
