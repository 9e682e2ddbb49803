package app.animation

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import circles.CircleGroupView
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.shape.MaterialShapeDrawable
import com.skydoves.expandablelayout.ExpandableLayout
import by.garrador.homeid.R
import holder.ExpandableLayoutHolder
import overlay.FadeOverlay
import request.ExpandRequest
import shapes.CircleDrawable
import java.util.ArrayList

/**
 * Index picks the animation, and context must be that branch's type or the cast throws.
 */
class ViewAnimatorListener(private val index: Int, private val context: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (this.index) {
            // Index 0 needs an Int animated value, and a Float here fails the cast. The context is the
            // collapsing toolbar's scrim (the layout keeps its own alpha setter private).
            0 -> (this.context as Drawable).setAlpha((valueAnimator.animatedValue as Int).toInt())
            1 -> {
                // The bottom sheet's view, whose background is the sheet's shape drawable.
                ((this.context as View).background as? MaterialShapeDrawable)?.setInterpolation(valueAnimator.animatedValue as Float)
            }
            2 -> {
                // Animating larger view
                val floatValue = valueAnimator.animatedValue as Float
                val expandableLayout = ((this.context as ExpandableLayoutHolder).layout as ExpandableLayout).secondLayout
                val layoutParams = expandableLayout.layoutParams
                // Scales the gap above the parent height, e.g. height 400, parent 100, fraction
                // 0.5 gives 150, so the new height is 250.
                val expandableLayoutHeightToAnimateBy: Int =
                    ((layoutParams.height - (this.context.layout as ExpandableLayout).parentLayout.height) * floatValue)
                        .toInt()
                layoutParams.height =
                    expandableLayoutHeightToAnimateBy + (this.context.layout as ExpandableLayout).parentLayout.height
                // Reassigning layoutParams requests a relayout, which changing height alone does
                // not.
                expandableLayout.layoutParams = layoutParams

                // Spinner animating
                if ((this.context.layout as ExpandableLayout).spinnerAnimate) {
                    val spinnerImageView = (this.context.layout as ExpandableLayout)
                        .parentFrameLayout.findViewById<AppCompatImageView>(R.id.arrow)
                    // The arrow turns linearly and reaches spinnerRotation at fraction 1.
                    spinnerImageView.rotation = floatValue * (this.context.layout as ExpandableLayout)
                        .spinnerRotation
                }
            }
            3 -> {
                // Animating larger view
                val floatValue = valueAnimator.animatedValue as Float
                val expandableLayout = ((this.context as ExpandRequest).layout as ExpandableLayout).secondLayout
                val layoutParams = expandableLayout.layoutParams

                // A target height of 0 falls back to the full height of the second layout
                val expandableLayoutHeightToAnimateBy = if (this.context.targetHeight != 0) {
                    (this.context.targetHeight * floatValue).toInt()
                } else {
                    ((this.context.layout as ExpandableLayout).secondLayoutHeight * floatValue).toInt()
                }

                // For example, target 300, fraction 0.25 and parent 80 give 75 + 80 = 155.
                layoutParams.height = expandableLayoutHeightToAnimateBy + (this.context.layout as ExpandableLayout)
                    .parentLayout.height
                expandableLayout.layoutParams = layoutParams

                // Spinner animating
                if ((this.context.layout as ExpandableLayout).spinnerAnimate) {
                    val spinnerImageView = (this.context.layout as ExpandableLayout).parentFrameLayout.findViewById<AppCompatImageView>(R.id.arrow)
                    spinnerImageView.rotation = floatValue * (this.context.layout as ExpandableLayout).spinnerRotation
                }
            }
            4 -> {
                val floatValue = valueAnimator.animatedValue as Float
                (this.context as CircleGroupView).run {
                    (this.circles as ArrayList<CircleDrawable>).forEach { circle: CircleDrawable ->
                        circle.scale = 1.2f
                        circle.startProgress = floatValue
                        circle.endProgress = floatValue
                        circle.fadeProgress = AnimationUtils.lerp(0.0f, 1.0f, 0.19f, 1.0f, floatValue)
                        circle.invalidateSelf()
                    }
                    // Each circle is invalidated first, then the host redraws once on the next
                    // frame.
                    this.postInvalidateOnAnimation()
                }
            }
            // The text input layout's hint helper.
            5 -> (this.context as CollapsingTextHelper).setExpansionFraction((valueAnimator.animatedValue as Float).toFloat())
            else -> (this.context as FadeOverlay).run {
                // Maps the 0 to 1 fraction to alpha 0 to 255, e.g. 0.5 gives 127 after truncation.
                val valueAnimator = ((valueAnimator.animatedValue as Float) * 255f).toInt()
                this.primary.alpha = valueAnimator
                this.secondary.alpha = valueAnimator
                // Both drawables share one alpha, and the host must be invalidated to show it.
                this.hostView.invalidate()
            }
        }
    }
}
