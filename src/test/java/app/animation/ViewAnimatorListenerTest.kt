package app.animation

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.view.View
import circles.CircleGroupView
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.shape.MaterialShapeDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import overlay.FadeOverlay
import shapes.CircleDrawable

@RunWith(RobolectricTestRunner::class)
class ViewAnimatorListenerTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun animateHalfway(animator: ValueAnimator, index: Int, target: Any) {
        animator.interpolator = null
        animator.addUpdateListener(ViewAnimatorListener(index, target))
        animator.setCurrentFraction(0.5f)
    }

    /** Each kind moves its own target to the animation's halfway value. */
    @Test
    fun eachKindFollowsTheAnimation() {
        val scrim = ShapeDrawable()
        animateHalfway(ValueAnimator.ofInt(0, 255), 0, scrim)
        assertEquals(127, scrim.alpha)

        val sheet = View(context).apply { background = MaterialShapeDrawable() }
        animateHalfway(ValueAnimator.ofFloat(0f, 1f), 1, sheet)
        assertEquals(0.5f, (sheet.background as MaterialShapeDrawable).interpolation, 0f)

        val circles = CircleGroupView(context).apply { circles += CircleDrawable(Color.BLUE) }
        animateHalfway(ValueAnimator.ofFloat(0f, 1f), 4, circles)
        val circle = circles.circles[0]
        assertEquals(1.2f, circle.scale, 0f)
        assertEquals(0.5f, circle.endProgress, 0f)
        assertEquals((0.5f - 0.19f) / 0.81f, circle.fadeProgress, 1e-6f)

        val hint = CollapsingTextHelper(View(context))
        animateHalfway(ValueAnimator.ofFloat(0f, 1f), 5, hint)
        assertEquals(0.5f, hint.expansionFraction, 0f)

        val primary = ShapeDrawable()
        val secondary = ShapeDrawable()
        animateHalfway(ValueAnimator.ofFloat(0f, 1f), 6, FadeOverlay(primary, secondary, View(context)))
        assertEquals(127, primary.alpha)
        assertEquals(127, secondary.alpha)
    }
}
