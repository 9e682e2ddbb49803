/*
 * Click listener for the QR hint screen: kind 0 asks for the camera permission with request code
 * 1, and any other kind calls QrHintFragment.sendLink, which the link dialog's positive button
 * reaches through kind 1.
 */
package app.auth.ui;

import android.Manifest;
import android.view.View;

import by.garrador.homeid.fragment.QrHintFragment;

public final class QrHintActionListener implements View.OnClickListener {
    public final int kind;
    public final QrHintFragment fragment;


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                String[] permissions = {Manifest.permission.CAMERA};
                fragment.requestPermissions(permissions, 1);
                return;
            default:
                QrHintFragment.sendLink(fragment);
                return;
        }
    }

    public QrHintActionListener(QrHintFragment fragment, int kind) {
        this.kind = kind;

        this.fragment = fragment;
    }
}
