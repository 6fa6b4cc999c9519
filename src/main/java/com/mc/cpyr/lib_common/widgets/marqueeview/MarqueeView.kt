/*
 * Extends ViewFlipper to hold a list of messages and to build the TextView that shows each one.
 * The init block reads the MarqueeViewStyle attributes once and sets the flip interval, the text
 * styling and the in and out animation resources chosen by direction. startWithList then stores a
 * copy of the list and posts a MarqueeStarter with this view and those animation resources.
 * obtainTextView styles only the views it creates, so styling changed after a view exists reaches
 * only later new views. It also tags each view with the current index, which getPosition reads
 * back from the displayed child for click callbacks.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.res.ResourcesCompat
import app.reward.goldui.marquee.MarqueeStarter
import com.mc.cpyr.lib_common.R

/**
 * 跑马灯组件
 */
class MarqueeView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {
    private var itemClickListener: OnItemClickListener? = null
    var started = false
    var index = 0
    private var interval = 3000
    var animDuration = 1000
    private var textSize = 14
    private var textColor = Color.BLACK
    private var gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
    private var inAnimRes = R.anim.libcommon_anim_bottom_in
    private var outAnimRes = R.anim.libcommon_anim_top_out
    var messages: MutableList<T> = ArrayList()
    /**
     * True only when the layout sets mvAnimDuration, so other code can tell an explicit
     * animDuration from the 1000 ms default.
     */
    var hasAnimDuration = false
    private var singleLine = false
    private var typeface: Typeface? = null
    private var direction = 0
    /**
     * Returns the tag that obtainTextView stored on the displayed child, so the displayed child
     * must be one whose Int tag was set there.
     */
    fun getPosition(): Int {
        val view = currentView
        return view.tag as Int
    }

    // Shows the messages one after another, starting with the first.
    fun startWithList(list: List<T>) {
        // toMutableList makes a new list, so later changes to the caller's list don't reach the
        // marquee.
        messages = list.toMutableList()
        // The cast lets the starter take any element type, and posting defers the start until the
        // view's message queue runs it.
        @Suppress("UNCHECKED_CAST")
        post(MarqueeStarter(this as MarqueeView<Any?>, inAnimRes, outAnimRes))
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, textView: TextView?)
    }

    fun obtainTextView(o: T): TextView {
        // Looks at the child after the displayed one, wrapping at 3: with displayedChild 2 it
        // checks child 0. getChildAt gives null when that child doesn't exist, and only then is a
        // new, styled TextView made, which this method does not add to the flipper.
        var textView = getChildAt((displayedChild + 1) % 3) as TextView?
        if (textView == null) {
            textView = TextView(context)
            // CENTER_VERTICAL is added to every gravity, and Gravity.CENTER already contains it.
            textView.gravity = gravity or Gravity.CENTER_VERTICAL
            textView.setTextColor(textColor)
            textView.textSize = textSize.toFloat()
            textView.includeFontPadding = true
            textView.isSingleLine = singleLine
            if (singleLine) {
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
            }
            if (typeface != null) {
                textView.typeface = typeface
            }
            // Only newly made views get this listener, and it reports the displayed child's tag
            // through getPosition, not the tag of the clicked view.
            textView.setOnClickListener {
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClick(getPosition(), it as TextView)
                }
            }
        }
        // A CharSequence is shown as it is, a ConnectingFragment through displayText(), and any
        // other item as empty text.
        textView.text =
            if (o is CharSequence) o else if (o is ConnectingFragment) (o as ConnectingFragment).displayText() else ""
        // Set index before calling this, so that the tag, and with it getPosition, matches the
        // item.
        textView.tag = index
        return textView
    }

    companion object {
        const val FLAG_NONE = 0
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, 0, 0)
        interval =
            ta.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval) // 每段切换（翻页）间隔时间（单位毫秒）
        hasAnimDuration = ta.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration) // 是否指定了切换动画时间
        animDuration = ta.getInteger(
            R.styleable.MarqueeViewStyle_mvAnimDuration,
            animDuration
        ) // 切换动画的执行时间（单位毫秒）
        singleLine = ta.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false) // 是否只显示单行文本
        if (ta.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            textSize = ta.getDimension(
                R.styleable.MarqueeViewStyle_mvTextSize,
                textSize.toFloat()
            ).toInt() // 字体大小（单位像素）
            // getDimension returns pixels, and dividing by density and truncating gives the sp
            // value that TextView.textSize takes; for example, 40 px at density 3.0 gives 13.
            textSize = (textSize / context.resources.displayMetrics.density).toInt()
        }
        textColor = ta.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor) // 字体颜色
        val fontRes = ta.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0)
        if (fontRes != 0) {
            typeface = ResourcesCompat.getFont(context, fontRes) // 字体
        }
        // Values 1 and 2 pick center or right, while 0 and any other value give left.
        when (ta.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0)) {
            1 -> gravity = Gravity.CENTER        // 居中显示
            2 -> gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL   // 靠右（居中）显示
            else -> gravity =
                Gravity.LEFT or Gravity.CENTER_VERTICAL// 默认靠左（居中）显示
        }
        if (ta.hasValue(R.styleable.MarqueeViewStyle_mvDirection)) { // 切换动画（滚动）的方向
            direction = ta.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction)
            // A direction outside 0..3 keeps the bottom-in and top-out resources the fields start
            // with.
            when (direction) {
                0 -> {
                    inAnimRes = R.anim.libcommon_anim_bottom_in
                    outAnimRes = R.anim.libcommon_anim_top_out
                }
                1 -> {
                    inAnimRes = R.anim.libcommon_anim_top_in
                    outAnimRes = R.anim.libcommon_anim_bottom_out
                }
                2 -> {
                    inAnimRes = R.anim.libcommon_anim_right_in
                    outAnimRes = R.anim.libcommon_anim_left_out
                }
                3 -> {
                    inAnimRes = R.anim.libcommon_anim_left_in
                    outAnimRes = R.anim.libcommon_anim_right_out
                }
            }
        } else {
            inAnimRes = R.anim.libcommon_anim_bottom_in
            outAnimRes = R.anim.libcommon_anim_top_out
        }
        ta.recycle()
        setFlipInterval(interval) // 间隔时间
    }
}
