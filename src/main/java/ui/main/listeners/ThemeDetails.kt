package ui.main.listeners

/** A theme of the picker: its style and its colours. */
data class ThemeDetails(
    val themeId: Int,
    val primaryColor: Int,
    val primaryDarkColor: Int,
    val backgroundColor: Int,
    val cardColor: Int,
    val accentColor: Int
)
