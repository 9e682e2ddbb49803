package request

/** An expand animation's layout and the height it opens to (0: the second layout's own height). */
class ExpandRequest(@JvmField val layout: Any, @JvmField val targetHeight: Int)
