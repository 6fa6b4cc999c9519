/*
 * Applies each animator frame to a pull-cover layout by writing the current value as the pull
 * offset and then requesting a new layout pass.
 */
package app.ui.pull

import android.animation.ValueAnimator
import com.vellafen.module.wifi.widget.PullCoverLayout

/**
 * PullAnimatorListener.kt
 * 核心功能：监听动画的每一帧，并及时调用 requestLayout 更新视觉表现
 */
class PullAnimatorListener(@JvmField val layout: PullCoverLayout) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The animator must produce Int values; a Float animator would fail this cast.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // 将动画生成的中间值写回 Layout
        PullCoverLayout.setPullOffset(layout, animation.animatedValue as Int)
        // 驱动布局重新测量和排版
        layout.requestLayout()
    }
}
