/*
 * Shows a multi-step guide in a dialog, driven by a single step counter. onCreateView inflates the
 * view and then restores the step from KvStore. Each assignment to currentStep runs its observer,
 * which logs an event, switches between the step and finish view groups and, on steps 0 and 1,
 * restarts the looping Lottie animation. The next button advances the counter, while the skip and
 * got-it buttons close the dialog. The binding must exist before currentStep is first set, because
 * the observer writes to it.
 */
package app.cleanup.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.storage.KvStore
import app.storage.EventTracker
import app.cleanup.ui.databinding.AlbumGuideBinding
import app.util.format.ColorSpans
import Api.base.dialog.BaseDialogFragment as BaseDialog
import anim.fragment.FragmentAnim
import app.screen.autosize.dialog.drawable.DialogBackgroundDrawable
import codec.strings.StringDecoder as ByteDecoder
import com.airbnb.lottie.LottieDrawable
import kotlin.properties.Delegates
import codec.strings.StringDecoder

class AlbumGuideDialog

    : BaseDialog() {

    // Every change of the step updates the guide; a step past the last one closes the dialog.
    var currentStep: Int by Delegates.observable(-1) { _, _, newValue ->
        when (newValue) {
            0 -> {
                EventTracker.trackEvent(StringDecoder.decode(byteArrayOf(), 161))
                binding.finishGroup.visibility = View.GONE
                binding.stepGroup.visibility = View.VISIBLE
                binding.stepText.text = ByteDecoder.decode(byteArrayOf(), 178)
                playGuideAnimation()
            }
            1 -> {
                EventTracker.trackEvent(ByteDecoder.decode(byteArrayOf(), 150))
                binding.finishGroup.visibility = View.GONE
                binding.stepGroup.visibility = View.VISIBLE
                binding.stepText.text = StringDecoder.decode(byteArrayOf(), 73)
                playGuideAnimation()
            }
            // Step 2 is the finish screen, and the animation is neither restarted nor cancelled
            // here.
            2 -> {
                EventTracker.trackEvent(StringDecoder.decode(byteArrayOf(), 82))
                binding.finishGroup.visibility = View.VISIBLE
                binding.stepGroup.visibility = View.GONE
            }
            else -> dismiss()
        }
    }

    // Assets are chosen by currentStep: step 0 loads one folder and animation, and any other step
    // loads the second pair. Because the loop is infinite, the listener's end callback normally
    // never fires, so its cancel callback is the one that runs on the next call.
    fun playGuideAnimation() {
        binding.animationView.apply {
            // Cancelling first fires the previous listener's cancel callback, which clears all
            // listeners before the new one is added, so listeners do not pile up across steps.
            if (isAnimating) cancelAnimation()
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART

            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    removeAllAnimatorListeners()
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    removeAllAnimatorListeners()
                }
            })

            if (currentStep == 0) {
                setImageAssetsFolder(ByteDecoder.decode(byteArrayOf(), 112))
                setAnimation(StringDecoder.decode(byteArrayOf(), 210))
            } else {
                setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 174))
                setAnimation(ByteDecoder.decode(byteArrayOf(), 35))
            }

            playAnimation()
        }
    }
    override fun getDialogStyle(): Int {
        return FragmentAnim.dialogStyle()
    }

    override fun getBackgroundDrawable(): Drawable {
        return DialogBackgroundDrawable(context, 0)
    }

    lateinit var binding: AlbumGuideBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // This must come before the step is restored, because the observer reads binding.
        binding = AlbumGuideBinding.inflate(inflater, container, false)
        // Resume the guide at the stored step
        currentStep = KvStore.getInstance().getValue()
        // Pressed on step 2, this makes the step 3, which falls to the else branch and dismisses
        // the dialog.
        binding.nextButton.setOnClickListener { currentStep++ }
        binding.skipButton.setOnClickListener {
            EventTracker.trackEvent("cleanupx_hide_albums_steps_dialog_skip")
            // Skip uses the dismissal that tolerates state loss, unlike the got-it button below.
            dismissAllowingStateLoss()
        }
        binding.gotItButton.setOnClickListener {
            EventTracker.trackEvent("cleanupx_hide_albums_steps_dialog_got_it_button_clicked")
            dismiss()
        }

        val colorSpans = ColorSpans()
        // The title is four segments appended in order, each with its own color. Color.parseColor
        // throws IllegalArgumentException if a decoded color string is not a valid color.
        binding.titleText.text = SpannableStringBuilder()
            .append(colorSpans.colorize(ByteDecoder.decode(byteArrayOf(), 29), Color.parseColor(ByteDecoder.decode(byteArrayOf(), 61))))
            .append(colorSpans.colorize(StringDecoder.decode(byteArrayOf(), 33), Color.parseColor(ByteDecoder.decode(byteArrayOf(), 16))))
            .append(colorSpans.colorize(StringDecoder.decode(byteArrayOf(), 222), Color.parseColor(StringDecoder.decode(byteArrayOf(), 194))))
            .append(colorSpans.colorize(ByteDecoder.decode(byteArrayOf(), 177), Color.parseColor(ByteDecoder.decode(byteArrayOf(), 222))))

        return binding

    }

    override fun getDialogAnimation(): Int {
        return FragmentAnim.dialogAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
