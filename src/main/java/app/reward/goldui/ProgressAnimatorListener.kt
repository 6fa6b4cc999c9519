/*
 * On each animator frame, stores the animated value as progress and moves the label so that its
 * centre sits over the matching point across two bars placed one after the other.
 */
package app.reward.goldui

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class ProgressAnimatorListener(val progressLayout: CashProgressLayout) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int

        progressLayout.mProgress.set(value)

        var location: Int
        progressLayout.run {
            val progressLocationInScreen = IntArray(2)
            // Gives the first bar's left edge in window coordinates, added below.
            binding.progressBar.getLocationInWindow(progressLocationInScreen)
            // Values up to 30 fill the first bar, the remainder fills the second one
            if (value <= 30) {
                // For example, a 300 px bar with max 30 at value 15 gives 150.
                location = (binding.progressBar.width * 1.0f /
                        binding.progressBar.max * value).toInt()
            } else {
                // Past 30 the first bar counts as full and the rest is scaled on bar; for example,
                // 300 + 200 px/70 × 35 = 400.
                location = binding.progressBar.width +
                        (binding.bar.width * 1.0f /
                                binding.bar.max * (value - 30)).toInt()
            }
            location += progressLocationInScreen[0]
            // Subtracting half the label width centres the label on the point.
            val offset = location - binding.label.width / 2

            binding.label.layoutParams?.let { layoutConfig ->
                if (layoutConfig is ConstraintLayout.LayoutParams) {
                    layoutConfig.marginStart = offset
                    // Setting the params again makes the new margin take effect.
                    binding.label.layoutParams = layoutConfig
                }
            }
        }
    }

}
