package holder

import com.skydoves.expandablelayout.ExpandableLayout

/** The expandable layout that a collapse animation resizes. */
class ExpandableLayoutHolder(@JvmField val layout: ExpandableLayout)
