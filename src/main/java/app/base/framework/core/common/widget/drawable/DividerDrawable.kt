/*
 * Fills its whole bounds with one paint. The height only sets the intrinsic size, and the layout
 * decides the area drawn.
 */
package app.base.framework.core.common.widget.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A list divider: a line [height] pixels high in [color]. */
class DividerDrawable(private val height: Int) : Drawable() {

    private val paint = Paint()

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            // Asks for a redraw so the new colour shows.
            invalidateSelf()
        }

    override fun getIntrinsicHeight(): Int = height

    override fun draw(canvas: Canvas) {
        // The rectangle covers the given bounds, so taller bounds draw a taller line.
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent whatever the colour, so views behind it are still drawn.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
