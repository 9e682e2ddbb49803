@file:JvmName("SafeNavigation")

package navigation

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Navigates unless the action is not reachable from the current destination (e.g. a second tap). */
@JvmName("navigate")
fun NavController.navigateSafely(directions: NavDirections) {
    try {
        navigate(directions)
    } catch (e: IllegalArgumentException) {
        Log.w("Navigation", "navigate: $e")
    }
}

@JvmName("navigate")
fun NavController.navigateSafelyTo(actionId: Int, args: Bundle?) {
    try {
        navigate(actionId, args)
    } catch (e: IllegalArgumentException) {
        Log.w("Navigation", "navigate: $e")
    }
}
