/*
 * Makes the first child of a vertical NestedScrollView decide whether a touch stays with the child
 * views or moves this view. onMeasure stores the height of the first child's own first child as
 * contentHeight. onInterceptTouchEvent checks where the touch lands against the part of that area
 * still on screen. canScrollDown, which also resets scrollMode, decides touch handling and whether
 * nested scrolls are accepted. Children's unconsumed nested scroll distance is applied to this
 * view, and each scroll change is passed to an optional PositionCallback.
 */
package com.vellafen.sceneslib.widget

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import app.graphics.path.PositionCallback
import codec.strings.StringDecoder as LogFormat
import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder as TextCodec

class CoverScrollView(context: Context) : NestedScrollView(context, null, 0) {
    companion object {
        private val TAG = this::class.java.name
    }

    private var lastScrollY = 0
    private var scrollEventListener: PositionCallback? = null
    /**
     * Stays 0 until the first onMeasure, so before that scrollThreshold is never positive and
     * interception depends only on scrollMode.
     */
    private var contentHeight = 0
    /**
     * canScrollDown uses contentHeight minus this value as its cut-off for lastScrollY.
     */
    private val threshold = 200F

    private var scrollMode = ScrollMode.DEFAULT

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        Log.d(
            TAG,
            TextCodec.decode(byteArrayOf(), 76) + ev?.y +
                    StringCodec.decode(byteArrayOf(), 8) + contentHeight +
                    TextCodec.decode(byteArrayOf(), 54) + scrollY
        )
        // a. 阅读文本和拉动页面的边界（移动到顶部边界，提供给文本滚动）
        val scrollThreshold = contentHeight - scrollY
        val y = ev!!.y
        // Example: with contentHeight 600 and scrollY 100, scrollThreshold is 500. A touch at y
        // 300 is intercepted outright when canScrollDown is false, or else left to the base class.
        // At y 550 only scrollMode decides.
        var intercept = if (scrollThreshold > 0 && y < scrollThreshold) {
            if (canScrollDown()) {
                super.onInterceptTouchEvent(ev)
            } else {
                true
            }
        } else {
            //如果是文本滚动模式一直消费，否则不进行消费
            (scrollMode == ScrollMode.DEFAULT)
        }
        return intercept
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 测量第一个子View中首个View的高度
        val firstChild = getChildAt(0)
        // Needs a ViewGroup first child that has at least one child of its own; otherwise the cast
        // or the measuredHeight read throws.
        val container = firstChild as ViewGroup
        val description = container.getChildAt(0)
        contentHeight = description.measuredHeight
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val builder = StringBuilder()
        LogFormat.appendLabeledValue(byteArrayOf(), 156, builder, l)
        Log.d(
            Companion.TAG,
            builder.append(TextCodec.decode(byteArrayOf(), 187)).append(t).toString()
        )
        // lastScrollY keeps the latest top offset for canScrollDown.
        scrollEventListener?.onValueChanged(l, t)
        lastScrollY = t
        val mode = ScrollMode.DEFAULT
    }

    // 完全事件分发交给子view处理
    override fun onTouchEvent(ev: MotionEvent) = canScrollDown() && super.onTouchEvent(ev)


    /**
     * Calling this can switch scrollMode back to DEFAULT. Example: with contentHeight 600 the
     * cut-off is 400, so a lastScrollY of 350 resets the mode.
     */
    private fun canScrollDown(): Boolean {
        if (lastScrollY < (contentHeight - threshold)) {
            scrollMode = ScrollMode.DEFAULT
        }
        //判断当前文本是否可以滚动
        return scrollMode == ScrollMode.DEFAULT
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        // 只处理固定轴方向的嵌套滚动
        if (axes == ViewCompat.SCROLL_AXIS_HORIZONTAL) return false
        // The base class's answer is only logged; acceptance rests on canScrollDown alone.
        if (canScrollDown()) {
            Log.d(TAG, StringCodec.decode(byteArrayOf(), 201) + super.onStartNestedScroll(child, target, axes))
            return true
        } else {
            return false
        }
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int, consumed: IntArray
    ) {
        val builder = StringBuilder()
        builder.append(StringCodec.decode(byteArrayOf(), 216))
        builder.append(scrollMode)
        builder.append(StringCodec.decode(byteArrayOf(), 162))
        builder.append(target)
        // 上一次联动消耗的距离
        LogFormat.appendLabeledInt(byteArrayOf(), 162, builder, dyConsumed)
        // 上一次联动剩余的距离，needScrollY
        LogFormat.appendLabeledValue(byteArrayOf(), 140, builder, dyUnconsumed)
        Log.d(TAG, builder.append(StringCodec.decode(byteArrayOf(), 59)).append(type).toString())
        // 非默认模式下不处理
        if (scrollMode != ScrollMode.DEFAULT) return

        // consumed ： 包含水平和垂直的消耗
        // 解释： 本次消费dy个像素，返回给子View，这样做的目的是确保子View不再消费剩余的需要滚动的部分
        consumed[1] = dyUnconsumed
        // Moves this view by the leftover distance on both axes, not only the vertical one.
        scrollBy(dxUnconsumed, dyUnconsumed)
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setOnScrollEventListener(scrollEventListener: PositionCallback) {
        this.scrollEventListener = scrollEventListener
    }
}
