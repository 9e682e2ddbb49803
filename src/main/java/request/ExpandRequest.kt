package request

import com.skydoves.expandablelayout.ExpandableLayout

/** An expand animation's layout and the height it opens to (0: the second layout's own height). */
class ExpandRequest(@JvmField val layout: ExpandableLayout, @JvmField val targetHeight: Int)
