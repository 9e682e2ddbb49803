// Stands in for com.github.skydoves:expandablelayout (not served here): the members the main screen
// calls. A header part that is always shown and a second part that expand/collapse show and hide.
package com.skydoves.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import by.garrador.homeid.R

class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val parentLayout: View
    val secondLayout: View
    // the header part's frame (with the arrow R.id.arrow, when the header has one), the second part's
    // full height, and whether and how far the arrow turns as the second part opens
    val parentFrameLayout: View get() = parentLayout
    val secondLayoutHeight: Int
        get() {
            secondLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            return secondLayout.measuredHeight
        }
    var spinnerAnimate = false
    var spinnerRotation = -180
    var isExpanded = false
        private set

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout)
        val inflater = LayoutInflater.from(context)
        parentLayout = inflater.inflate(a.getResourceId(R.styleable.ExpandableLayout_expandable_parentLayout, 0), this, false)
        secondLayout = inflater.inflate(a.getResourceId(R.styleable.ExpandableLayout_expandable_secondLayout, 0), this, false)
        a.recycle()
        addView(parentLayout)
        // collapsed: the second part is laid out (its texts measured) but 0 px high
        addView(secondLayout, LayoutParams(LayoutParams.MATCH_PARENT, 0))
    }

    /** Shows the second part [height] px high (its own height when 0 or less). */
    @JvmOverloads
    fun expand(height: Int = 0) {
        secondLayout.layoutParams = secondLayout.layoutParams.apply {
            this.height = if (height > 0) height else LayoutParams.WRAP_CONTENT
        }
        isExpanded = true
    }

    fun collapse() {
        secondLayout.layoutParams = secondLayout.layoutParams.apply { height = 0 }
        isExpanded = false
    }
}
