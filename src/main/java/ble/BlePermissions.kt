@file:JvmName("BlePermissions")

package ble

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder

private fun Activity.granted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/** Scan, connect and fine location from API 31; fine location before. */
fun hasBlePermissions(activity: Activity): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        activity.granted(Manifest.permission.BLUETOOTH_SCAN) && activity.granted(Manifest.permission.BLUETOOTH_CONNECT) &&
            activity.granted(Manifest.permission.ACCESS_FINE_LOCATION)
    } else {
        activity.granted(Manifest.permission.ACCESS_FINE_LOCATION)
    }

/** Location all the time (API 29+); implied by fine location before. */
fun hasBackgroundLocation(activity: Activity): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || activity.granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

/** Tells why the Bluetooth permissions are needed; the buttons ask for them again or give up. */
fun showPermissionsDialog(activity: Activity, positive: DialogInterface.OnClickListener, negative: DialogInterface.OnClickListener) {
    MaterialAlertDialogBuilder(activity)
        .setTitle(by.garrador.homeid.R.string.dialog_title)
        .setMessage(by.garrador.homeid.R.string.location_needed)
        .setPositiveButton(android.R.string.ok, positive)
        .setNegativeButton(android.R.string.cancel, negative)
        .setCancelable(false)
        .show()
}

/** The system page of this app's settings, where a permanently denied permission can be granted. */
fun openAppSettings(activity: Activity) {
    activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    )
}
