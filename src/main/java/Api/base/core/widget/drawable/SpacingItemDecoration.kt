package Api.base.core.widget.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A divider that takes [spacing] pixels between items, both ways: empty for FlexboxItemDecoration, or painted with
 * [innerDrawable] where a list gives one.
 */
class SpacingItemDecoration(private val spacing: Int) : Drawable() {

    var innerDrawable: Drawable? = null

    override fun getIntrinsicWidth(): Int = spacing

    override fun getIntrinsicHeight(): Int = spacing

    override fun draw(canvas: Canvas) {
        innerDrawable?.let {
            it.bounds = bounds
            it.draw(canvas)
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
