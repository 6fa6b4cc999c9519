package Api.base.core.widget.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** An empty divider for FlexboxItemDecoration: it only takes [spacing] pixels between items, both ways. */
class SpacingItemDecoration(private val spacing: Int) : Drawable() {

    override fun getIntrinsicWidth(): Int = spacing

    override fun getIntrinsicHeight(): Int = spacing

    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
