package doors

/** A door row under a camera: the panel and lock it opens, its icon and title. */
data class DoorEntry(
    @JvmField val panelId: Long,
    @JvmField val internalId: String,
    @JvmField val iconRes: Int,
    @JvmField val title: CharSequence
)
