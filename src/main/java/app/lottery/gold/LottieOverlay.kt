package app.lottery.gold

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * The animation the award dialogs lay over their confirm button, placed at the button's corner plus the
 * given offsets. Its animation file is not in the first commit: the view stays empty.
 */
class LottieOverlay {
    private var animationView: LottieAnimationView? = null

    fun attachAnimation(root: ViewGroup, anchorView: View, pivotX: Int, pivotY: Int) {
        val view = animationView ?: LottieAnimationView(root.context).also { animationView = it }
        (view.parent as? ViewGroup)?.removeView(view)
        view.repeatCount = LottieDrawable.INFINITE
        view.x = anchorView.x + pivotX
        view.y = anchorView.y + pivotY
        root.addView(view, FrameLayout.LayoutParams(anchorView.width, anchorView.height))
    }
}
