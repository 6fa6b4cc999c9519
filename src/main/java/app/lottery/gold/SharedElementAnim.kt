/*
 * Flies a copy of a view's picture from one spot on screen to another inside a common root view.
 * animateTransition measures the source and target in window coordinates, turns them into start
 * and end Bounds relative to rootView, adds an ImageView copy at the start bounds, and passes the
 * copy, both bounds and the root to a GoldIconLambda run by a ValueAnimatorAnimation.
 * interpolateBounds turns a progress from 0 to 1 into a position and a layout size between two
 * Bounds. With several copies, each starts 200 ms after the previous one and only the first
 * reports to the caller's MorphListener.
 */
package app.lottery.gold

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.animation.lifecycle.driver.ValueAnimatorAnimation
import app.template.ad.AdTmplImageTextBinding
import com.mc.cpyr.lib_common.utils.anim.AnimType

/**
 * # SharedElementAnim - 共享元素动画工具类
 *
 * ## 中文说明
 * 提供共享元素转场动画工具，实现视图在两个位置之间的平滑过渡动画，用于实现界面元素的连贯动画效果。
 *
 * 主要功能：
 * - 视图位置和尺寸的插值计算
 * - 共享元素从一个位置到另一个位置的动画过渡
 * - 动画生命周期监听和回调
 * - 支持多个共享元素依次延迟执行动画
 *
 * ## English Description
 * Provides shared element transition animation utilities to achieve smooth transition animations
 * of views between two positions, for implementing seamless motion effects of interface elements.
 *
 * Main features:
 * - View position and size interpolation calculation
 * - Animation transition of shared element from one position to another
 * - Animation lifecycle monitoring and callbacks
 * - Support for staggered animations of multiple shared elements
 */
object SharedElementAnim {

    /**
     * 视图边界类，存储视图的位置和尺寸
     */
    class Bounds(var left: Int, var top: Int, var width: Int, var height: Int) {
        /**
         * Two Bounds are equal only when all four fields match; because the fields are mutable, a
         * Bounds used as a hash key must not be changed afterwards.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bounds) return false
            return left == other.left && top == other.top && width == other.width && height == other.height
        }

        /**
         * Folds the fields in the same order with the multiplier 31, so equal Bounds always give
         * equal hashes.
         */
        override fun hashCode(): Int {
            var result = left
            result = 31 * result + top
            result = 31 * result + width
            result = 31 * result + height
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 194)).append(left)
                .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 34)).append(top)
                .append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 229)).append(width)
                .append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 222)).append(height)
            return o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooO0oOO0(byteArrayOf(), 177, builder)
        }
    }

    /**
     * 动画监听接口，定义动画过程中的各种事件回调
     */
    interface MorphListener {
        /**
         * 每次动画更新时调用
         * @param value 当前动画值，范围从0到1
         */
        fun update(value: Float)

        /**
         * 动画开始时调用
         * @param animator 执行动画的Animator对象
         */
        fun onStart(animator: Animator)

        /**
         * 动画结束时调用
         * @param animator 执行动画的Animator对象
         */
        fun onEnd(animator: Animator)
    }

    /**
     * Drawable提供者接口，用于获取自定义Drawable对象
     */
    interface DrawableProvider {
        /**
         * 获取Drawable对象
         * @return 返回相关Drawable对象
         */
        val drawable: Drawable
    }

    /**
     * 按动画进度在起始与结束边界之间线性插值，并更新视图的位置和尺寸
     *
     * @param view 要更新的视图
     * @param startBounds 起始位置和尺寸
     * @param endBounds 结束位置和尺寸
     * @param progress 动画进度，取值范围0-1
     */
    fun interpolateBounds(view: View, startBounds: Bounds, endBounds: Bounds, progress: Float) {
        // Linear blend per field: start left 100, end left 300, progress 0.25 gives 200 * 0.25 +
        // 100 = 150.
        val leftDiff = endBounds.left - startBounds.left
        view.x = leftDiff * progress + startBounds.left

        val topDiff = endBounds.top - startBounds.top
        view.y = topDiff * progress + startBounds.top

        // The view must already have layout params, for example after being added to a parent, or
        // the writes below fail on null.
        val layoutParams = view.layoutParams

        val widthDiff = endBounds.width - startBounds.width
        // toInt truncates toward zero: start width 40, end width 81, progress 0.5 gives 60.5,
        // stored as 60.
        layoutParams.width = (widthDiff * progress + startBounds.width).toInt()

        val heightDiff = endBounds.height - startBounds.height
        layoutParams.height = (heightDiff * progress + startBounds.height).toInt()

        // Setting the params back makes the view request a new layout, so the new width and height
        // take effect; changing the fields alone would not.
        view.layoutParams = layoutParams
    }

    /**
     * 执行共享元素过渡动画
     *
     * @param rootView 根视图，作为动画容器
     * @param sourceView 起始位置的共享元素视图
     * @param targetView 目标位置的共享元素视图
     * @param count 共享元素的数量，每个依次延迟200毫秒启动
     * @param listener 动画生命周期回调接口，仅第一个共享元素回调
     */
    fun animateTransition(
        rootView: ViewGroup?,
        sourceView: View?,
        targetView: View,
        count: Int,
        listener: MorphListener
    ) {
        // A count of zero or less logs a warning and returns before any view is added.
        if (count <= 0) {
            Log.w(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 24),
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 211) + count
            )
            return
        }

        for (index in 0 until count) {
            // Only the first copy gets the caller's listener, so onStart, update and onEnd fire
            // once per call and not once per copy.
            val itemListener = if (index == 0) listener else null
            // Staggers the copies: for count 3 the delays are 0, 200 and 400 ms.
            val delay = 200L * index

            // 验证参数
            if (rootView == null || sourceView == null) {
                // With a null root or source, every pass logs and skips, so no copy is added for
                // any index.
                Log.w(
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 65),
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 166) + rootView +
                        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 166) + sourceView +
                        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 92) + targetView
                )
                continue
            }

            if (delay < 0L) {
                Log.w(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 90),
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 145) + delay
                )
                continue
            }

            // 计算起始位置信息
            val rootLocation = IntArray(2)
            val sourceLocation = IntArray(2)
            val targetLocation = IntArray(2)

            // Locations and sizes are read on each pass; before layout the widths and heights are
            // 0 and the copy starts with no size.
            rootView.getLocationInWindow(rootLocation)
            sourceView.getLocationInWindow(sourceLocation)
            targetView.getLocationInWindow(targetLocation)

            // Window positions become offsets inside rootView: source at (150, 420) with root at
            // (0, 100) gives left 150 and top 320.
            val startBounds = Bounds(
                sourceLocation[0] - rootLocation[0],
                sourceLocation[1] - rootLocation[1],
                sourceView.width,
                sourceView.height
            )

            val endBounds = Bounds(
                targetLocation[0] - rootLocation[0],
                targetLocation[1] - rootLocation[1],
                targetView.width,
                targetView.height
            )

            // 创建共享元素视图
            val sharedView = ImageView(rootView.context)

            // 设置起始视图样式
            when (sourceView) {
                is DrawableProvider -> sharedView.setImageDrawable(sourceView.drawable)
                is ImageView -> sharedView.setImageDrawable(sourceView.drawable)
                else -> sharedView.background = sourceView.background
            }

            // 设置起始位置
            sharedView.x = startBounds.left.toFloat()
            // Position is set before the copy is added, so its first frame already sits over the
            // source view.
            sharedView.y = startBounds.top.toFloat()

            // 添加到根视图
            rootView.addView(sharedView, ViewGroup.LayoutParams(startBounds.width, startBounds.height))

            // 创建并启动动画
            val context = sourceView.context
            // When no scope is found for the source's context, the copy stays in rootView at its
            // start bounds and no animation starts.
            val config = AdTmplImageTextBinding.findScope(context)

            config?.let {
                val animType = AnimType.VALUE // 使用值动画类型

                val animation = ValueAnimatorAnimation(it, GoldIconLambda(it, itemListener, sharedView, startBounds, endBounds, rootView, delay))

                // Each copy waits its stagger delay, then runs 800 ms with ease in and out, with
                // the value going from 0 to 1.
                animation.startDelayed(delay, 800L, AccelerateDecelerateInterpolator(), 0f, 1f)
            }
        }
    }

}
