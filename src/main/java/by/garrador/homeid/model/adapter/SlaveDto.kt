/*
 * Plain data holder; only borderColorRes can change, starting as a transparent color resource.
 */
package by.garrador.homeid.model.adapter

data class SlaveDto(
    val panelId: Long,
    val internalId: String,
    val icon: Int,
    val title: String,
    var borderColorRes: Int = android.R.color.transparent
)
