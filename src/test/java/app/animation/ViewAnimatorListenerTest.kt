/*
 * Robolectric tests of ViewAnimatorListener, an update listener whose integer kind picks what the
 * animated value is applied to. Each case builds a linear animator, attaches the listener and
 * jumps to fraction 0.5. So each expected value is half the range, plus any fixed offset such as
 * the parent height.
 */
package app.animation

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import by.garrador.homeid.R
import circles.CircleGroupView
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.shape.MaterialShapeDrawable
import com.skydoves.expandablelayout.ExpandableLayout
import holder.ExpandableLayoutHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import overlay.FadeOverlay
import request.ExpandRequest
import shapes.CircleDrawable

@RunWith(RobolectricTestRunner::class)
class ViewAnimatorListenerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Clearing the interpolator makes the value linear in the fraction. setCurrentFraction then
     * sends a single update to the listener.
     */
    private fun animateHalfway(animator: ValueAnimator, kind: Int, target: Any) {
        animator.interpolator = null
        animator.addUpdateListener(ViewAnimatorListener(kind, target))
        animator.setCurrentFraction(0.5f)
    }

    /** Each kind moves its own target to the animation's halfway value. */
    @Test
    fun eachKindFollowsTheAnimation() {
        val scrim = ShapeDrawable()
        animateHalfway(ValueAnimator.ofInt(0, 255), 0, scrim)
        // Kind 0 sets the alpha from an int animator: half of 255 comes out as 127.
        assertEquals(127, scrim.alpha)

        val sheet = View(context).apply { background = MaterialShapeDrawable() }
        animateHalfway(ValueAnimator.ofFloat(0f, 1f), 1, sheet)
        assertEquals(0.5f, (sheet.background as MaterialShapeDrawable).interpolation, 0f)

        val circles = CircleGroupView(context).apply { circles += CircleDrawable(Color.BLUE) }
        animateHalfway(ValueAnimator.ofFloat(0f, 1f), 4, circles)
        val circle = circles.circles[0]
        assertEquals(1.2f, circle.scale, 0f)
        assertEquals(0.5f, circle.endProgress, 0f)
        // Fade progress starts after 0.19 of the run and spans the remaining 0.81, so halfway
        // gives (0.5 - 0.19) / 0.81, about 0.383.
        assertEquals((0.5f - 0.19f) / 0.81f, circle.fadeProgress, 1e-6f)

        val hint = CollapsingTextHelper(View(context))
        animateHalfway(ValueAnimator.ofFloat(0f, 1f), 5, hint)
        // Kind 5 passes the fraction straight into the collapsing text helper's expansion.
        assertEquals(0.5f, hint.expansionFraction, 0f)

        val primary = ShapeDrawable()
        val secondary = ShapeDrawable()
        animateHalfway(ValueAnimator.ofFloat(0f, 1f), 6, FadeOverlay(primary, secondary, View(context)))
        // Kind 6 fades both drawables of the overlay together, and each lands on the same 127 that
        // kind 0 gives at half of 0..255.
        assertEquals(127, primary.alpha)
        assertEquals(127, secondary.alpha)
    }

    /** Kind 3 opens the second part to its target (or its own height), kind 2 scales it back; the arrow turns. */
    @Test
    fun expandableLayoutKindsResizeTheSecondPart() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.expandable_parentLayout, "@layout/door_code_parent")
            .addAttribute(R.attr.expandable_secondLayout, "@layout/door_code_second").build()
        val layout = ExpandableLayout(ContextThemeWrapper(context, R.style.AppTheme), attrs)
        layout.layout(0, 0, 100, 0)
        // The parent part is laid out 80 pixels tall. The kind 3 and kind 2 assertions add this as
        // a fixed offset.
        layout.parentLayout.layout(0, 0, 100, 80)
        val fullHeight = layout.secondLayoutHeight
        animateHalfway(ValueAnimator.ofFloat(0f, 1f), 3, ExpandRequest(layout, 0))
        // Target 0 falls back to the layout's own secondLayoutHeight. Halfway gives half of that,
        // by integer division, plus the parent's 80.
        assertEquals(fullHeight / 2 + 80, layout.secondLayout.layoutParams.height)

        val arrow = AppCompatImageView(context).apply { id = R.id.arrow }
        (layout.parentLayout as ViewGroup).addView(arrow)
        // With spinnerAnimate on, kind 3 also rotates the child whose id is arrow, and it reaches
        // -90 degrees at halfway.
        layout.spinnerAnimate = true
        animateHalfway(ValueAnimator.ofFloat(0f, 1f), 3, ExpandRequest(layout, 300))
        // Target 300 at halfway gives 150, plus the 80-pixel parent, which is 230.
        assertEquals(150 + 80, layout.secondLayout.layoutParams.height)
        assertEquals(-90f, arrow.rotation, 0f)

        animateHalfway(ValueAnimator.ofFloat(0f, 1f), 2, ExpandableLayoutHolder(layout))
        // Kind 2 scales the second part from its current 230 back toward the parent's 80, so
        // halfway is (230 - 80) / 2 + 80 = 155.
        assertEquals((230 - 80) / 2 + 80, layout.secondLayout.layoutParams.height)
    }
}
