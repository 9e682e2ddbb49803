/*
 * Draws a stroked ring whose size, arc and fade come from four public fields, which callers set
 * before a redraw.
 */
package shapes

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A ring in its bounds, scaled by [scale], drawn from [startProgress] to [endProgress] of a turn and
 * faded out as [fadeProgress] goes from 0 to 1.
 */
class CircleDrawable(color: Int) : Drawable() {
    @JvmField var scale = 1f
    @JvmField var startProgress = 0f
    @JvmField var endProgress = 1f
    @JvmField var fadeProgress = 0f
    /**
     * A 4 px stroke, centred on the oval's outline.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color; style = Paint.Style.STROKE; strokeWidth = 4f }

    override fun draw(canvas: Canvas) {
        // For example, 100×60 bounds with scale 0.5 give 60 / 2 × 0.5 = 15.
        val radius = minOf(bounds.width(), bounds.height()) / 2f * scale
        val oval = RectF(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius, bounds.exactCenterX() + radius, bounds.exactCenterY() + radius)
        // fadeProgress 0.25 gives 0.75 × 255, which truncates to 191.
        paint.alpha = ((1f - fadeProgress) * 255).toInt()
        // Angles run clockwise from three o'clock. startProgress 0.5 with endProgress 0 starts at
        // 180° and sweeps 180°. Passing false draws an arc, not a wedge.
        canvas.drawArc(oval, startProgress * 360f, (1f - startProgress + endProgress) * 360f, false, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
