/*
 * Plays a staggered flight of gold icons from one view to another inside a container. For each
 * icon it measures both views relative to the container and adds a temporary image view the size
 * of the start view. It then runs an eased animator that PositionAnimatorListener moves and
 * GoldAnimatorListener removes at the end.
 */
package app.lottery.gold

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import codec.strings.StringDecoder as StringCodec
import app.lottery.R
import codec.strings.StringDecoder

object GoldIconAnimator {
    init {
        // 类加载时解码字符串
        StringCodec.decode(byteArrayOf(), 206)
    }

    /**
     * Adds views and starts animators, so call it on the UI thread. A null view logs one warning
     * per icon.
     */
    fun playGoldIcons(
        container: ViewGroup?,  // 容器视图
        startView: View?,  // 起始视图
        endView: View?,  // 目标视图
        count: Int,  // 金币图标数量
        callback: SharedElementAnim.MorphListener?
    ) {

        // 预检查
        if (count <= 0) {

            android.util.Log.w(
                StringDecoder.decode(byteArrayOf(), 102),
                StringCodec.decode(byteArrayOf(), 250) + count
            )
            return
        }

        for (i in 0 until count) {

            // Icon i waits i * 200 ms, so with count 3 the icons start at 0, 200 and 400 ms, and
            // the last one lands at 1200 ms.
            val delay = i * 200L  // 每个图标延迟200ms


            // 安全检查：确保所有必要的视图都存在
            if (container != null && startView != null && endView != null) {
                if (delay >= 0) {
                    // 获取容器的绝对位置
                    val containerLocation = IntArray(2)
                    // Subtracting the container's window location gives container-relative
                    // offsets. For example, start (300, 500) in a container at (0, 200) becomes
                    // (300, 300).
                    container.getLocationInWindow(containerLocation)

                    // 获取起始视图的绝对位置
                    val startLocation = IntArray(2)
                    startView.getLocationInWindow(startLocation)

                    // 获取结束视图的绝对位置
                    val endLocation = IntArray(2)
                    endView.getLocationInWindow(endLocation)

                    // 将视图的位置转换为相对于容器的位置
                    val startPosition = SharedElementAnim.Bounds(
                        startLocation[0] - containerLocation[0],
                        startLocation[1] - containerLocation[1],
                        startView.width,
                        startView.height
                    )

                    val endPosition = SharedElementAnim.Bounds(
                        endLocation[0] - containerLocation[0],
                        endLocation[1] - containerLocation[1],
                        endView.width,
                        endView.height
                    )


                    // 创建临时的ImageView用于动画
                    val imageView =
                        ImageView(container.context).apply {
                        // Placed at the start view's top-left and given its size, the icon first
                        // covers the start view exactly.
                        setImageResource(R.drawable.libcommon_lottery_dial_gold_icon)
                        // 设置初始位置为起始视图位置
                        x = startPosition.left.toFloat()
                        y = startPosition.top.toFloat()
                    }

                    // 添加到容器
                    container.addView(
                        imageView,
                        ViewGroup.LayoutParams(startPosition.width, startPosition.height)
                    )

                    // 创建动画
                    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                        // Runs 800 ms once, while PositionAnimatorListener maps progress 0 to 1
                        // onto the bounds.
                        setDuration(800)
                        repeatCount = 0
                        interpolator = AccelerateDecelerateInterpolator()

                        addUpdateListener(
                            PositionAnimatorListener(null, imageView, startPosition, endPosition)
                        )

                        // With null morph listeners, ending only removes the icon and notifies no
                        // one.
                        addListener(
                            GoldAnimatorListener(container, imageView, null, this, null)
                        )

                        // 延迟开始
                        setStartDelay(delay)
                        start()
                    }
                } else {

                    android.util.Log.w(
                        StringDecoder.decode(byteArrayOf(), 139),
                        StringCodec.decode(byteArrayOf(), 235) + delay
                    )
                }
            } else {
                // 如果有任何视图为空，记录错误信息
                android.util.Log.w(StringCodec.decode(byteArrayOf(), 32),
                    StringDecoder.decode(byteArrayOf(), 16) + container +

                        StringDecoder.decode(byteArrayOf(), 184) + startView +
                        StringDecoder.decode(byteArrayOf(), 103) + endView)
            }
        }
    }
}
