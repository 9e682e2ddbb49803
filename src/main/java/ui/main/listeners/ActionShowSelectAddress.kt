package ui.main.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import by.garrador.homeid.R

/** From the main screen to linking an address, for a signed-in user without a panel. */
class ActionShowSelectAddress(private val userId: Long, private val token: String) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_qrHintFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("userId", userId)
            putString("token", token)
        }
}
