/*
 * Shows a Lottie animation inside a container, placed relative to a target view, and later
 * detaches it. showAnimation reads the current imageFolder, animationAsset and loop values, builds
 * and starts the view, positions it, adds it to the container and returns it; pass that view to
 * stopAnimation or removeFromParent to take it away.
 */
package app.guide

import android.view.View
import android.view.ViewGroup
import app.base.di.AppComponentHolder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import codec.strings.StringDecoder as StringCipher

class GuideAnimationOverlay(
    var imageFolder: String = StringCipher.decode(byteArrayOf(), 163),
    var animationAsset: String = StringCipher.decode(byteArrayOf(), 155),
    /** 是否循环播放 */
    var loop: Boolean = true
) {

    /**
     * 在指定容器中以相对于 [targetView] 的位置显示动画并返回 LottieAnimationView。
     * @param container 承载 Lottie 的父容器 (例如 FrameLayout)
     * @param targetView 需要参照定位的目标 View
     * @param offsetX 相对目标X偏移（像素），向右为正
     * @param offsetY 相对目标Y偏移（像素），向下为正
     * @param sizeDp Lottie 动画目标宽/高 (保持正方形)
     */
    fun showAnimation(
        container: ViewGroup,
        targetView: View,
        offsetX: Int,
        offsetY: Int,
        sizeDp: Float
    ): View? {
        val hostLoc = IntArray(2)
        val targetLoc = IntArray(2)
        // Subtracting the container's window location from the target's gives the target's offset
        // inside the container, e.g. host (0,100) and target (40,300) give (40,200).
        container.getLocationInWindow(hostLoc)
        targetView.getLocationInWindow(targetLoc)
        val ctx = container.context
        val lottieView = LottieAnimationView(ctx).apply {
            setImageAssetsFolder(imageFolder)
            setAnimation(animationAsset)
            if (loop) repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        // dp 转 px
        fun Float.dp(): Int =
            (AppComponentHolder.baseAppComponent.application().resources.displayMetrics.density * this + 0.5f).toInt()
        val sizePx = sizeDp.dp()
        val heightPx = sizeDp.dp()
        // 左边缘位于目标水平中心，垂直方向与目标居中
        lottieView.x = (targetLoc[0] - hostLoc[0] + targetView.width / 2 + offsetX).toFloat()
        // A 100px-tall target and a 60px animation give a top inset of (100-60)/2 = 20.
        lottieView.y = (targetLoc[1] - hostLoc[1] + (targetView.height - heightPx) / 2 + offsetY).toFloat()
        container.addView(lottieView, ViewGroup.LayoutParams(sizePx, heightPx))
        return lottieView
    }

    fun stopAnimation(animation: View?) = removeFromParent(animation)

    /**
     * 取消显示并移除动画
     */
    fun removeFromParent(animation: View?) {
        animation ?: return
        val p = animation.parent
        // A null view, or one whose parent is not a ViewGroup, is left unchanged.
        if (p is ViewGroup) p.removeView(animation)
    }
}
