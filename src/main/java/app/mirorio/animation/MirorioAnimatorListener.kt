/*
 * Reacts to the start of a morph animation by hiding the fragment's image view and, when auto
 * click is enabled, clicking the close button; the end and progress callbacks do nothing.
 */
package app.mirorio.animation

import android.animation.Animator
import android.view.View
import app.lottery.gold.SharedElementAnim
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/**
 * - 变形动画监听器
 */
class MirorioAnimatorListener(private val fragment: MirorioFragment): SharedElementAnim.MorphListener {
    override fun onEnd(animation: Animator) {
    }

    override fun onStart(animation: Animator) {
        fragment.binding.views.imageView.visibility = View.INVISIBLE
        // 开启自动点击时触发按钮点击
        if(fragment.isAutoClickEnabled){
            fragment.binding.views.closeButton.performClick()
        }
    }

    override fun update(progress: Float) {}


}
