/*
 * Builds shape backgrounds for a View from plain numbers. applyStateBackground passes each of
 * seven state groups (normal, checked, checkable, focused, pressed, selected, enabled) to
 * createShapeDrawable. That method returns null when every value in a group is zero; otherwise it
 * returns a GradientDrawable and bumps a shared MutableInt. The counter then picks the result:
 * nothing changes if no group was set, a lone normal shape is applied directly, and anything else
 * becomes a StateListDrawable. Sizes are given in dp and turned into pixels through the view's
 * context.
 */
package app.ui.shape

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import kit.core.util.CoroutineLaunchers.CoroutineHelpers

object ShapeUtil {

    /**
     * 为 View 设置状态背景
     */
    fun applyStateBackground(
        view: View,
        // normal
        normalCornerRadius: Float = 0f,
        normalCornerLeftTop: Float = 0f,
        normalCornerLeftBottom: Float = 0f,
        normalCornerRightBottom: Float = 0f,
        normalCornerRightTop: Float = 0f,
        normalSolidColor: Int = 0,
        normalStrokeColor: Int = 0,
        normalStrokeWidth: Float = 0f,
        normalDashWidth: Float = 0f,
        normalDashGap: Float = 0f,
        normalGradientAngle: Int = 0,
        normalGradientType: Int = GradientDrawable.RECTANGLE,
        normalGradientStartColor: Int = 0,
        normalGradientCenterColor: Int = 0,
        normalGradientEndColor: Int = 0,
        normalGradientCenterX: Float = 0f,
        normalGradientCenterY: Float = 0f,
        normalGradientRadius: Float = 0f,
        // checked
        checkedCornerRadius: Float = 0f,
        checkedCornerLeftTop: Float = 0f,
        checkedCornerLeftBottom: Float = 0f,
        checkedCornerRightBottom: Float = 0f,
        checkedCornerRightTop: Float = 0f,
        checkedSolidColor: Int = 0,
        checkedStrokeColor: Int = 0,
        checkedStrokeWidth: Float = 0f,
        checkedDashWidth: Float = 0f,
        checkedDashGap: Float = 0f,
        checkedGradientAngle: Int = 0,
        checkedGradientType: Int = GradientDrawable.RECTANGLE,
        checkedGradientStartColor: Int = 0,
        checkedGradientCenterColor: Int = 0,
        checkedGradientEndColor: Int = 0,
        checkedGradientCenterX: Float = 0f,
        checkedGradientCenterY: Float = 0f,
        checkedGradientRadius: Float = 0f,
        // checkable
        checkableCornerRadius: Float = 0f,
        checkableCornerLeftTop: Float = 0f,
        checkableCornerLeftBottom: Float = 0f,
        checkableCornerRightBottom: Float = 0f,
        checkableCornerRightTop: Float = 0f,
        checkableSolidColor: Int = 0,
        checkableStrokeColor: Int = 0,
        checkableStrokeWidth: Float = 0f,
        checkableDashWidth: Float = 0f,
        checkableDashGap: Float = 0f,
        checkableGradientAngle: Int = 0,
        checkableGradientType: Int = GradientDrawable.RECTANGLE,
        checkableGradientStartColor: Int = 0,
        checkableGradientCenterColor: Int = 0,
        checkableGradientEndColor: Int = 0,
        checkableGradientCenterX: Float = 0f,
        checkableGradientCenterY: Float = 0f,
        checkableGradientRadius: Float = 0f,
        // focused
        focusedCornerRadius: Float = 0f,
        focusedCornerLeftTop: Float = 0f,
        focusedCornerLeftBottom: Float = 0f,
        focusedCornerRightBottom: Float = 0f,
        focusedCornerRightTop: Float = 0f,
        focusedSolidColor: Int = 0,
        focusedStrokeColor: Int = 0,
        focusedStrokeWidth: Float = 0f,
        focusedDashWidth: Float = 0f,
        focusedDashGap: Float = 0f,
        focusedGradientAngle: Int = 0,
        focusedGradientType: Int = GradientDrawable.RECTANGLE,
        focusedGradientStartColor: Int = 0,
        focusedGradientCenterColor: Int = 0,
        focusedGradientEndColor: Int = 0,
        focusedGradientCenterX: Float = 0f,
        focusedGradientCenterY: Float = 0f,
        focusedGradientRadius: Float = 0f,
        // pressed
        pressedCornerRadius: Float = 0f,
        pressedCornerLeftTop: Float = 0f,
        pressedCornerLeftBottom: Float = 0f,
        pressedCornerRightBottom: Float = 0f,
        pressedCornerRightTop: Float = 0f,
        pressedSolidColor: Int = 0,
        pressedStrokeColor: Int = 0,
        pressedStrokeWidth: Float = 0f,
        pressedDashWidth: Float = 0f,
        pressedDashGap: Float = 0f,
        pressedGradientAngle: Int = 0,
        pressedGradientType: Int = GradientDrawable.RECTANGLE,
        pressedGradientStartColor: Int = 0,
        pressedGradientCenterColor: Int = 0,
        pressedGradientEndColor: Int = 0,
        pressedGradientCenterX: Float = 0f,
        pressedGradientCenterY: Float = 0f,
        pressedGradientRadius: Float = 0f,
        // selected
        selectedCornerRadius: Float = 0f,
        selectedCornerLeftTop: Float = 0f,
        selectedCornerLeftBottom: Float = 0f,
        selectedCornerRightBottom: Float = 0f,
        selectedCornerRightTop: Float = 0f,
        selectedSolidColor: Int = 0,
        selectedStrokeColor: Int = 0,
        selectedStrokeWidth: Float = 0f,
        selectedDashWidth: Float = 0f,
        selectedDashGap: Float = 0f,
        selectedGradientAngle: Int = 0,
        selectedGradientType: Int = GradientDrawable.RECTANGLE,
        selectedGradientStartColor: Int = 0,
        selectedGradientCenterColor: Int = 0,
        selectedGradientEndColor: Int = 0,
        selectedGradientCenterX: Float = 0f,
        selectedGradientCenterY: Float = 0f,
        selectedGradientRadius: Float = 0f,
        // enabled
        enabledCornerRadius: Float = 0f,
        enabledCornerLeftTop: Float = 0f,
        enabledCornerLeftBottom: Float = 0f,
        enabledCornerRightBottom: Float = 0f,
        enabledCornerRightTop: Float = 0f,
        enabledSolidColor: Int = 0,
        enabledStrokeColor: Int = 0,
        enabledStrokeWidth: Float = 0f,
        enabledDashWidth: Float = 0f,
        enabledDashGap: Float = 0f,
        enabledGradientAngle: Int = 0,
        enabledGradientType: Int = GradientDrawable.RECTANGLE,
        enabledGradientStartColor: Int = 0,
        enabledGradientCenterColor: Int = 0,
        enabledGradientEndColor: Int = 0,
        enabledGradientCenterX: Float = 0f,
        enabledGradientCenterY: Float = 0f,
        enabledGradientRadius: Float = 0f,
        // 以下参数未使用
        normalStrokeDashWidth: Drawable?,
        normalStrokeDashGap: Drawable?,
        normalPadding: Drawable?,
        normalInnerRadius: Drawable?,
        normalInnerRadiusRatio: Drawable?,
        colorError: Drawable?,
        extraDrawable: Drawable?
    ) {
        // Shared counter. Each createShapeDrawable call that builds a drawable increments it, so
        // after the seven calls it equals the number of non-null states. For example, it is 2 when
        // only the normal and pressed groups were given any value.
        val count = MutableInt(0)

        // Every group is built the same way, and a group left at all-default values yields null
        // and leaves count unchanged. All seven calls must finish before count is read below.
        val normal = createShapeDrawable(
            view, count, normalCornerRadius, normalCornerLeftTop, normalCornerLeftBottom, normalCornerRightBottom, normalCornerRightTop,
            normalSolidColor, normalStrokeColor, normalStrokeWidth, normalDashWidth, normalDashGap,
            normalGradientAngle, normalGradientType, normalGradientStartColor, normalGradientCenterColor,
            normalGradientEndColor, normalGradientCenterX, normalGradientCenterY, normalGradientRadius
        )

        val checked = createShapeDrawable(
            view, count, checkedCornerRadius, checkedCornerLeftTop, checkedCornerLeftBottom, checkedCornerRightBottom, checkedCornerRightTop,
            checkedSolidColor, checkedStrokeColor, checkedStrokeWidth, checkedDashWidth, checkedDashGap,
            checkedGradientAngle, checkedGradientType, checkedGradientStartColor, checkedGradientCenterColor,
            checkedGradientEndColor, checkedGradientCenterX, checkedGradientCenterY, checkedGradientRadius
        )

        val checkable = createShapeDrawable(
            view, count, checkableCornerRadius, checkableCornerLeftTop, checkableCornerLeftBottom, checkableCornerRightBottom, checkableCornerRightTop,
            checkableSolidColor, checkableStrokeColor, checkableStrokeWidth, checkableDashWidth, checkableDashGap,
            checkableGradientAngle, checkableGradientType, checkableGradientStartColor, checkableGradientCenterColor,
            checkableGradientEndColor, checkableGradientCenterX, checkableGradientCenterY, checkableGradientRadius
        )

        val focused = createShapeDrawable(
            view, count, focusedCornerRadius, focusedCornerLeftTop, focusedCornerLeftBottom, focusedCornerRightBottom, focusedCornerRightTop,
            focusedSolidColor, focusedStrokeColor, focusedStrokeWidth, focusedDashWidth, focusedDashGap,
            focusedGradientAngle, focusedGradientType, focusedGradientStartColor, focusedGradientCenterColor,
            focusedGradientEndColor, focusedGradientCenterX, focusedGradientCenterY, focusedGradientRadius
        )

        val pressed = createShapeDrawable(
            view, count, pressedCornerRadius, pressedCornerLeftTop, pressedCornerLeftBottom, pressedCornerRightBottom, pressedCornerRightTop,
            pressedSolidColor, pressedStrokeColor, pressedStrokeWidth, pressedDashWidth, pressedDashGap,
            pressedGradientAngle, pressedGradientType, pressedGradientStartColor, pressedGradientCenterColor,
            pressedGradientEndColor, pressedGradientCenterX, pressedGradientCenterY, pressedGradientRadius
        )

        val selected = createShapeDrawable(
            view, count, selectedCornerRadius, selectedCornerLeftTop, selectedCornerLeftBottom, selectedCornerRightBottom, selectedCornerRightTop,
            selectedSolidColor, selectedStrokeColor, selectedStrokeWidth, selectedDashWidth, selectedDashGap,
            selectedGradientAngle, selectedGradientType, selectedGradientStartColor, selectedGradientCenterColor,
            selectedGradientEndColor, selectedGradientCenterX, selectedGradientCenterY, selectedGradientRadius
        )

        val enabled = createShapeDrawable(
            view, count, enabledCornerRadius, enabledCornerLeftTop, enabledCornerLeftBottom, enabledCornerRightBottom, enabledCornerRightTop,
            enabledSolidColor, enabledStrokeColor, enabledStrokeWidth, enabledDashWidth, enabledDashGap,
            enabledGradientAngle, enabledGradientType, enabledGradientStartColor, enabledGradientCenterColor,
            enabledGradientEndColor, enabledGradientCenterX, enabledGradientCenterY, enabledGradientRadius
        )

        // No group had a nonzero value, so the view's existing background is left as it is.
        if (count.value == 0) return

        // A single built state that is normal needs no state matching, so it is set directly. If
        // the single built state is another one, such as pressed, the else branch runs and the
        // current background becomes the fallback.
        if (count.value == 1 && normal != null) {
            view.background = normal
        } else {
            // StateListDrawable returns the first entry whose spec matches the view's state, so
            // the order of the addState calls sets priority. A view that is both checked and
            // pressed shows the checked shape, and enabled is reached only when none of the five
            // earlier states match.
            val stateListDrawable = StateListDrawable()
            checked?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), it) }
            checkable?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_checkable), it) }
            focused?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), it) }
            pressed?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), it) }
            selected?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), it) }
            enabled?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), it) }
            // A spec whose first entry is 0 matches every state set, so this entry is the
            // catch-all and must stay last; any entry added after it would never be chosen.
            normal?.let { stateListDrawable.addState(intArrayOf(0), it) }
                ?: run { view.background?.let { stateListDrawable.addState(intArrayOf(0), it) } }
            view.background = stateListDrawable
        }
    }

    // 工具方法
    fun dpToPx(view: View, dp: Float): Float {
        // Only the view's context is used. The helper's pixel result is turned into a Float for
        // GradientDrawable's float setters: corner radii, gradient radius and dash sizes.
        return CoroutineHelpers.dp2px(view.context, dp).toFloat()
    }

    fun isZeroFloat(float: Float): Boolean {
        // Exact comparison. -0f counts as zero, while any small nonzero value such as 0.01f counts
        // as set and makes the whole group non-empty.
        return float == 0f
    }

    fun isZeroInt(int: Int): Boolean {
        // For colors, 0 is fully transparent ARGB, so a transparent color cannot be told apart
        // from an unset one.
        return int == 0
    }

    // 创建形状 Drawable
    fun createShapeDrawable(
        view: View,
        count: MutableInt,
        cornerRadius: Float,
        cornerLeftTop: Float,
        cornerLeftBottom: Float,
        cornerRightBottom: Float,
        cornerRightTop: Float,
        solidColor: Int,
        strokeColor: Int,
        strokeWidth: Float,
        dashWidth: Float,
        dashGap: Float,
        gradientAngle: Int,
        gradientType: Int,
        gradientStartColor: Int,
        gradientCenterColor: Int,
        gradientEndColor: Int,
        gradientCenterX: Float,
        gradientCenterY: Float,
        gradientRadius: Float
    ): Drawable? {
        // Every field is checked, including gradientType. Its default, GradientDrawable.RECTANGLE,
        // is 0, so passing RADIAL_GRADIENT alone already makes the group count as set. Returning
        // null here also skips the count increment below.
        if (isZeroFloat(cornerRadius) && isZeroFloat(cornerLeftTop) && isZeroFloat(cornerLeftBottom) &&
            isZeroFloat(cornerRightBottom) && isZeroFloat(cornerRightTop) && isZeroInt(solidColor) &&
            isZeroInt(strokeColor) && isZeroFloat(strokeWidth) && isZeroFloat(dashWidth) && isZeroFloat(dashGap) &&
            isZeroInt(gradientAngle) && isZeroInt(gradientType) && isZeroInt(gradientStartColor) &&
            isZeroInt(gradientCenterColor) && isZeroInt(gradientEndColor) && isZeroFloat(gradientCenterX) &&
            isZeroFloat(gradientCenterY) && isZeroFloat(gradientRadius)
        ) {
            return null
        }

        val shape = GradientDrawable().apply {
            // A nonzero cornerRadius overrides all four per-corner values. Otherwise the eight
            // entries are x/y pairs in GradientDrawable's order: top-left, top-right,
            // bottom-right, bottom-left. For example, setting only cornerLeftTop = 4 rounds just
            // the top-left corner, by 4 dp converted to pixels.
            if (cornerRadius == 0f) {
                cornerRadii = floatArrayOf(
                    dpToPx(view, cornerLeftTop), dpToPx(view, cornerLeftTop),
                    dpToPx(view, cornerRightTop), dpToPx(view, cornerRightTop),
                    dpToPx(view, cornerRightBottom), dpToPx(view, cornerRightBottom),
                    dpToPx(view, cornerLeftBottom), dpToPx(view, cornerLeftBottom)
                )
            } else {
                val c = dpToPx(view, cornerRadius)
                // One converted value fills both radii of every corner, giving a uniformly rounded
                // rectangle.
                cornerRadii = floatArrayOf(c, c, c, c, c, c, c, c)
            }

            // A nonzero solid color wins, and all gradient values are then ignored. The gradient
            // is used only when at least one of its three colors is nonzero.
            if (solidColor != 0) {
                setColor(solidColor)
            } else if (gradientStartColor != 0 || gradientCenterColor != 0 || gradientEndColor != 0) {
                // All three colors are passed even if some are 0, and 0 draws as transparent. For
                // example, start red, center 0 and end blue fades through clear in the middle.
                setColors(intArrayOf(gradientStartColor, gradientCenterColor, gradientEndColor))
                // The default gradientType of 0 is read by setGradientType as a linear gradient.
                setGradientType(gradientType)

                // gradientAngle is an index from 0 to 7, each step turning the direction by 45
                // degrees, starting from top-to-bottom. Any other value, including a degree count
                // such as 90, falls back to TOP_BOTTOM, the same as 0.
                val orientation = when (gradientAngle) {
                    0 -> GradientDrawable.Orientation.TOP_BOTTOM
                    1 -> GradientDrawable.Orientation.TR_BL
                    2 -> GradientDrawable.Orientation.RIGHT_LEFT
                    3 -> GradientDrawable.Orientation.BR_TL
                    4 -> GradientDrawable.Orientation.BOTTOM_TOP
                    5 -> GradientDrawable.Orientation.BL_TR
                    6 -> GradientDrawable.Orientation.LEFT_RIGHT
                    7 -> GradientDrawable.Orientation.TL_BR
                    else -> GradientDrawable.Orientation.TOP_BOTTOM
                }
                setOrientation(orientation)

                // Center and radius are applied only for RADIAL_GRADIENT. A coordinate of exactly
                // 0 is read as unset and becomes 0.5, the middle, so a center on the left or top
                // edge cannot be requested. Nonzero values pass through as fractions of the
                // bounds.
                if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
                    setGradientCenter(
                        if (gradientCenterX == 0f) 0.5f else gradientCenterX,
                        if (gradientCenterY == 0f) 0.5f else gradientCenterY
                    )
                    // The radius is given in dp and converted like the corners, so the default 0
                    // gives a zero-pixel radius.
                    setGradientRadius(dpToPx(view, gradientRadius))
                }
            }
            // This is reached for every group that passed the emptiness check, so count matches
            // the number of non-null results applyStateBackground receives. setStroke then runs on
            // every built shape, even when only a fill was given. Stroke width uses the helper's
            // integer pixels directly, matching setStroke's int parameter, and a dash width of 0
            // leaves the line unbroken.
            count.value++
            setStroke(
                CoroutineHelpers.dp2px(view.context, strokeWidth),
                strokeColor, dpToPx(view, dashWidth), dpToPx(view, dashGap)
            )
        }
        return shape
    }
}
