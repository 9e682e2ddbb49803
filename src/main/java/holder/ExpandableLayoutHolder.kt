package holder

/** The expandable layout that a collapse animation resizes. */
class ExpandableLayoutHolder(@JvmField val layout: Any)
