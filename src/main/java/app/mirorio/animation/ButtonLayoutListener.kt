/*
 * Waits for a single layout pass, then attaches the fragment's overlay animation to the container,
 * anchored on the close button with a pivot offset from the button's horizontal centre.
 */
package app.mirorio.animation

import android.view.View
import common.android.ktx.view.dp2px as dpi
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/**
 * - 布局完成后, 以按钮为锚点在容器上附加动画
 * - [View.addOnLayoutChangeListener]为一次性监听,使用后移出监听
 */
class ButtonLayoutListener(private val fragment: MirorioFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // 移除当前监听器以避免多次触发（一次性监听）
        v.removeOnLayoutChangeListener(this)

        val button = fragment.binding.views.closeButton

        // The horizontal pivot sits 40 converted units left of the button centre, so it needs the
        // width measured by layout; e.g. a 200 px wide button where 40 converts to 120 px gives
        // 100 - 120 = -20.
        val offsetX = button.width / 2 - fragment.requireActivity().dpi(40)
        val offsetY = fragment.requireActivity().dpi(10)

        val overlay = fragment.overlay.value
        overlay.attachAnimation(
            root = fragment.binding.views.container,
            anchorView = button,
            pivotX = offsetX,
            pivotY = offsetY
        )
    }

}
