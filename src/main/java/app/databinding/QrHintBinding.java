/*
 * Inflates the QR hint screen. The private constructor looks up its text, frame, two images and
 * two buttons by id once, so inflate is the only way to make one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import by.garrador.homeid.R;
import androidx.viewbinding.ViewBinding;

/** The views of the QR hint screen (layout qr_hint); the hint animation moves the phone and the frame. */
public final class QrHintBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView hintText;
    public final View frame;
    public final ImageView hintImage;
    public final ImageView linkImage;
    public final Button scanButton;
    public final Button enterCodeButton;

    private QrHintBinding(LinearLayout root) {
        this.root = root;
        this.hintText = root.findViewById(R.id.hint_text);
        // The field is typed as a plain View, so any view type under hint_frame fits.
        this.frame = root.findViewById(R.id.hint_frame);
        this.hintImage = root.findViewById(R.id.hint_image);
        this.linkImage = root.findViewById(R.id.link_image);
        this.scanButton = root.findViewById(R.id.button_scan);
        this.enterCodeButton = root.findViewById(R.id.button_enter_code);
    }

    public static QrHintBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the cast throws if the layout's root is not a LinearLayout.
        return new QrHintBinding((LinearLayout) inflater.inflate(R.layout.qr_hint, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
