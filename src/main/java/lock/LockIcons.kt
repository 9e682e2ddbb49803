package lock

import androidx.annotation.DrawableRes
import by.garrador.homeid.R
import by.garrador.homeid.model.response.IconType

/** The icon of a lock by its type; a lock without a type is a door. */
@DrawableRes
fun IconType?.getIcon(): Int = when (this) {
    IconType.BASEMENT -> R.drawable.ic_lock_basement
    IconType.BARRIER -> R.drawable.ic_lock_barrier
    IconType.BIKE -> R.drawable.ic_lock_bike
    IconType.GATE -> R.drawable.ic_lock_gate
    IconType.STROLLER -> R.drawable.ic_lock_stroller
    IconType.DEFAULT, null -> R.drawable.ic_lock_door
}
