/*
 * Dims the activity's window around one target view, with a hole the Builder shapes by alpha,
 * corner and padding. create refuses a builder with no target, and show adds one full-size
 * MaskView to the decor view. On each layout that view finds the hole from the target's window
 * position and puts the component column under it; it then draws the dim path. An up event goes to
 * the click listener with an inside flag and closes the guide when autoDismiss is set.
 */
package com.mc.cpyr.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.widget.dialog.action.callback.PositiveDismissCallback
import app.widget.dialog.action.callback.ToggleClickCallback
import com.mc.cpyr.guide.config.BuildException

/**
 * A guide over an activity: the window is dimmed except around one target view, and the guide's components
 * (pictures, buttons) stand below that highlight. A tap is reported with whether it fell inside the highlight.
 */
class Guide private constructor(private val builder: Builder) {
    /**
     * Non-null only while a mask is attached, so a second show does nothing and dismiss without a
     * shown mask returns at once.
     */
    private var maskView: MaskView? = null

    fun show(activity: Activity) {
        if (maskView != null) return
        val mask = MaskView(activity)
        (activity.window.decorView as ViewGroup).addView(
            mask, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        maskView = mask
        // Reported only after the mask is in the view tree.
        builder.visibilityListener?.onPositive()
    }

    fun dismiss() {
        val mask = maskView ?: return
        // Cleared before the view is removed, so any later dismiss returns at once.
        maskView = null
        (mask.parent as? ViewGroup)?.removeView(mask)
        builder.visibilityListener?.onDismiss()
    }

    class Configuration {
        /** Whether any tap on the guide closes it. */
        var autoDismiss: Boolean = true
    }

    /** A piece of the guide shown below the highlight. */
    interface Component {
        /**
         * Called once per show, when the mask is built; the parent is the vertical column under
         * the highlight, and the mask adds the returned view to it itself.
         */
        fun createView(parent: ViewGroup): View
    }

    class Builder {
        val configuration = Configuration()
        internal var targetView: View? = null
        internal var alpha = 0
        internal var corner = 0
        internal var padding = 0
        internal var overlayTarget = false
        internal var visibilityListener: PositiveDismissCallback? = null
        internal var clickListener: ToggleClickCallback? = null
        internal val components = ArrayList<Component>()

        fun setTargetView(view: View) = apply { targetView = view }

        /** The dim layer's alpha, 0..255. */
        fun setAlpha(alpha: Int) = apply { this.alpha = alpha }

        fun setHighlightCorner(px: Int) = apply { corner = px }

        fun setHighlightPadding(px: Int) = apply { padding = px }

        /** Whether the dim layer covers the target too (no hole cut around it). */
        fun setOverlayTarget(overlay: Boolean) = apply { overlayTarget = overlay }

        fun setOnVisibilityChangedListener(listener: PositiveDismissCallback) = apply { visibilityListener = listener }

        fun setOnGuideClickListener(listener: ToggleClickCallback) = apply { clickListener = listener }

        fun addComponent(component: Component) = apply { components.add(component) }

        /**
         * The guide keeps this builder and reads its fields when it shows, lays out, draws and
         * takes taps, so later setter calls still take effect.
         */
        fun create(activity: Activity): Guide {
            if (targetView == null) throw BuildException(activity.localClassName)
            return Guide(this)
        }
    }

    @SuppressLint("ViewConstructor")
    private inner class MaskView(context: Context) : FrameLayout(context) {
        private val highlight = RectF()
        /**
         * Black at the builder's alpha, read once for each mask.
         */
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(builder.alpha, 0, 0, 0) }
        private val componentBox = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

        init {
            // A FrameLayout skips onDraw by default; without this the dim layer would never be
            // painted.
            setWillNotDraw(false)
            // Components stack top to bottom in the order they were added.
            builder.components.forEach { componentBox.addView(it.createView(componentBox)) }
            addView(componentBox, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            val target = builder.targetView ?: return
            // Both positions are window coordinates, so their difference places the target inside
            // the mask wherever the mask sits in the window.
            val own = IntArray(2).also { getLocationInWindow(it) }
            val at = IntArray(2).also { target.getLocationInWindow(it) }
            val x = (at[0] - own[0]).toFloat()
            val y = (at[1] - own[1]).toFloat()
            // Example: target at window (100, 200), mask at (0, 0), size 80x40, padding 8 gives a
            // highlight of (92, 192, 188, 248).
            highlight.set(x - builder.padding, y - builder.padding,
                x + target.width + builder.padding, y + target.height + builder.padding)
            // Runs after super.onLayout, so the box's width is already known; with the example
            // centre x 140, a 100 px wide box starts at x 90 with its top at 248.
            componentBox.x = highlight.centerX() - componentBox.width / 2f
            componentBox.y = highlight.bottom
        }

        override fun onDraw(canvas: Canvas) {
            val dim = Path().apply { addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW) }
            if (!builder.overlayTarget) {
                val corner = builder.corner.toFloat()
                // The outer rectangle runs clockwise and the hole counter-clockwise, so under the
                // path's default winding fill they cancel inside the hole and leave it undimmed.
                dim.addRoundRect(highlight, corner, corner, Path.Direction.CCW)
            }
            canvas.drawPath(dim, paint)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                builder.clickListener?.onClick(this, highlight.contains(event.x, event.y))
                // This is the outer Guide's dismiss, which removes this view and notifies the
                // visibility listener.
                if (builder.configuration.autoDismiss) dismiss()
            }
            // Consuming every event, the down included, is what lets the up arrive here, and it
            // keeps touches from reaching the activity below.
            return true
        }
    }
}
