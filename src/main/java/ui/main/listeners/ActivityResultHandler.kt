package ui.main.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import by.garrador.homeid.fragment.main.MainFragment

/**
 * Results of MainFragment's launchers. 0 and 1: the audio (and notification) permissions for calls
 * were answered, so the full-screen-intent offer follows. 2: the Bluetooth-enable request (or the
 * location settings) returned: check again, or turn the BLE switch off when it was refused.
 */
class ActivityResultHandler<O>(private val fragment: MainFragment, private val kind: Int) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        when (kind) {
            0, 1 -> fragment.showFullScreenIntentDialog()
            else -> if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                fragment.checkBluetooth()
            } else if (!fragment.alreadyEnabled) {
                fragment.binding?.bleAuth?.isChecked = false
            }
        }
    }
}
