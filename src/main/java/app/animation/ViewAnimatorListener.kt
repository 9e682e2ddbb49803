/*
 * Drives several unrelated view animations from one animator callback. On each frame, the
 * constructor's integer picks a branch, and that branch casts the stored object and the animator's
 * current value to its own types. It then writes the result straight into drawables, layout params
 * or helpers. Branches 2 and 3 resize a second layout relative to a parent layout and can rotate
 * an arrow in step.
 */
package app.animation

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import circles.CircleGroupView
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.shape.MaterialShapeDrawable
import by.garrador.homeid.R
import holder.ExpandableLayoutHolder
import overlay.FadeOverlay
import request.ExpandRequest
import shapes.CircleDrawable

/**
 * Kind picks the animation, and target must be that branch's type or the cast throws.
 */
class ViewAnimatorListener(private val kind: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Dispatch runs on every frame. Kinds 0 through 5 have their own branches, and any other
        // value, negative included, falls to the overlay branch.
        when (this.kind) {
            // Kind 0 needs an Int animated value, and a Float here fails the cast. The target is the
            // collapsing toolbar's scrim (the layout keeps its own alpha setter private).
            0 -> (this.target as Drawable).setAlpha(valueAnimator.animatedValue as Int)
            1 -> {
                // The bottom sheet's view, whose background is the sheet's shape drawable.
                ((this.target as View).background as? MaterialShapeDrawable)?.setInterpolation(valueAnimator.animatedValue as Float)
            }
            2 -> {
                // Animating larger view
                val floatValue = valueAnimator.animatedValue as Float
                val expandableLayout = (this.target as ExpandableLayoutHolder).layout.secondLayout
                val layoutParams = expandableLayout.layoutParams
                // The current height's distance above the parent's height is scaled by the
                // fraction and then added back to the parent height. With a height of 500, a
                // parent of 200 and 0.5, this gives 150 and then 350.
                val expandableLayoutHeightToAnimateBy: Int =
                    ((layoutParams.height - this.target.layout.parentLayout.height) * floatValue)
                        .toInt()
                layoutParams.height =
                    expandableLayoutHeightToAnimateBy + this.target.layout.parentLayout.height
                // Assigning the params back makes the view lay out again at the changed height.
                expandableLayout.layoutParams = layoutParams

                // Spinner animating
                if (this.target.layout.spinnerAnimate) {
                    val spinnerImageView = this.target.layout
                        .parentFrameLayout.findViewById<AppCompatImageView>(R.id.arrow)
                    // Rotation grows linearly with the fraction and reaches the layout's full
                    // spinner rotation at 1.
                    spinnerImageView.rotation = floatValue * this.target.layout
                        .spinnerRotation
                }
            }
            3 -> {
                // Animating larger view
                val floatValue = valueAnimator.animatedValue as Float
                val expandableLayout = (this.target as ExpandRequest).layout.secondLayout
                val layoutParams = expandableLayout.layoutParams

                // A target height of 0 falls back to the full height of the second layout
                val expandableLayoutHeightToAnimateBy = if (this.target.targetHeight != 0) {
                    (this.target.targetHeight * floatValue).toInt()
                } else {
                    (this.target.layout.secondLayoutHeight * floatValue).toInt()
                }

                // The scaled height sits on top of the parent's height, so a target of 300 at 0.5
                // over a parent of 100 gives 250.
                layoutParams.height = expandableLayoutHeightToAnimateBy + this.target.layout
                    .parentLayout.height
                expandableLayout.layoutParams = layoutParams

                // Spinner animating
                if (this.target.layout.spinnerAnimate) {
                    val spinnerImageView = this.target.layout.parentFrameLayout.findViewById<AppCompatImageView>(R.id.arrow)
                    spinnerImageView.rotation = floatValue * this.target.layout.spinnerRotation
                }
            }
            4 -> {
                val floatValue = valueAnimator.animatedValue as Float
                (this.target as CircleGroupView).run {
                    this.circles.forEach { circle: CircleDrawable ->
                        circle.scale = 1.2f
                        circle.startProgress = floatValue
                        circle.endProgress = floatValue
                        // Fade stays at 0 until the fraction passes 0.19, then rises linearly to 1
                        // at the end; at 0.595 it is 0.5.
                        circle.fadeProgress = AnimationUtils.lerp(0.0f, 1.0f, 0.19f, 1.0f, floatValue)
                        circle.invalidateSelf()
                    }
                    // Each circle was invalidated above, and the group view is then redrawn on the
                    // next animation frame.
                    this.postInvalidateOnAnimation()
                }
            }
            // The text input layout's hint helper.
            5 -> (this.target as CollapsingTextHelper).setExpansionFraction(valueAnimator.animatedValue as Float)
            else -> (this.target as FadeOverlay).run {
                // The fraction maps to an 8-bit alpha and is truncated, so 0.5 gives 127 and 1.0
                // gives 255. Both drawables share it, and the host view is invalidated so they
                // show.
                val alpha = ((valueAnimator.animatedValue as Float) * 255f).toInt()
                this.primary.alpha = alpha
                this.secondary.alpha = alpha
                this.hostView.invalidate()
            }
        }
    }
}
