package circles

import android.content.Context
import android.graphics.Canvas
import android.view.View
import shapes.CircleDrawable

/** A view that draws its circles, one over the other, across its whole size. */
class CircleGroupView(context: Context) : View(context) {
    @JvmField
    val circles = ArrayList<CircleDrawable>()

    override fun onDraw(canvas: Canvas) {
        circles.forEach {
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
    }
}
