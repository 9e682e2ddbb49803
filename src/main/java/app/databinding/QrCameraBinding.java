/*
 * Holds the QR camera screen's views, which the constructor receives already inflated and stores
 * as given. The frame root serves as the binding's root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.budiyev.android.codescanner.CodeScannerView;

import androidx.viewbinding.ViewBinding;

/** The views of the QR camera screen (layout qr_camera). */
public final class QrCameraBinding implements ViewBinding {
    public final FrameLayout root;
    public final Button enterCodeButton;
    public final CodeScannerView codeScannerView;

    /**
     * Arguments are stored unchecked, so a null view stays null.
     */
    public QrCameraBinding(FrameLayout root, Button enterCodeButton, CodeScannerView codeScannerView) {
        this.root = root;
        this.enterCodeButton = enterCodeButton;
        this.codeScannerView = codeScannerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
