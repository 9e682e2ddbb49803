/*
 * Handles the positive buttons of the permission dialogs by kind. Kinds 0 to 2 ask the fragment
 * for runtime permissions. Kind 3 opens the full-screen intent settings. Any other value opens
 * location settings through the fragment's enableBTLauncher.
 */
package ui.main.listeners;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import by.garrador.homeid.fragment.main.MainFragment;

import kotlin.jvm.internal.Intrinsics;

/**
* Listeners for "No permission" dialogs.
*/
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainFragment fragment;

    public PermissionDialogListener(MainFragment fragment, int kind) {
        this.kind=kind;
        this.fragment = fragment;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The arrow form has no fall-through, so each kind runs only its own block.
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(fragment, "<this>");
                // Kinds 0 and 1 share request code 540, so the result for either arrives under the
                // same code; background location uses 541.
                fragment.requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION}, 540);
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(fragment, "<this>");
                fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 540);
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(fragment, "<this>");
                fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 541);
                // Only this kind cancels the dialog after asking; kinds 0 and 1 leave it to the
                // button's own handling.
                dialog.cancel();
            }
            case 3 -> {
                // Open the full-screen intent settings
                if (dialog != null)
                    dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
                        Uri.parse("package:" + fragment.requireContext().getPackageName()));
                fragment.startActivity(intent);
            }
            default -> {
            // Launch location settings
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // alreadyEnabled is set right after launch, before the settings screen returns any
                // result.
                fragment.enableBTLauncher.launch(intent);
                fragment.alreadyEnabled = true;
            }
        }
    }
}
