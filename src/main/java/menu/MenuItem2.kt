package menu

/** A menu row: its icon and title. */
data class MenuItem2(@JvmField val iconRes: Int, @JvmField val title: CharSequence)
