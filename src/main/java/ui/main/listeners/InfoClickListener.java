/*
 * Handles the info buttons on the main screen, using kind to pick the action. Kind 0 opens the
 * system page for the app's full-screen intent permission. Kind 1 shows a recovery-mode dialog and
 * puts an icon over a text marker. Any other kind shows a help dialog whose links respond to taps.
 */
package ui.main.listeners;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import by.garrador.homeid.R;
import by.garrador.homeid.fragment.main.MainFragment;

import kotlin.text.StringsKt;
import spans.DrawableSpan;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 *  Button click listeners for MainFragment
 */
public final class InfoClickListener implements View.OnClickListener {
    /**
     * 0 opens the full-screen intent settings, 1 shows the recovery-mode dialog, and any other
     * value shows help.
     */
    public final int kind;
    public final MainFragment fragment;
         public InfoClickListener(MainFragment fragment, int kind) {
             this.fragment = fragment;
             this.kind = kind;
        }

    @Override
    public final void onClick(View it) {
        switch(kind){
           case 0: {
                // ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT exists only from API 34, so on older
                // devices the click does nothing.
                if (Build.VERSION.SDK_INT >= VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14 (API 34) and higher
                   Intent intent = new Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
                           Uri.parse("package:" + fragment.requireContext().getPackageName()));
                   fragment.startActivity(intent);
                }
                return;
           }
           case 1:{
               MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
               builder.setTitle(R.string.recovery_mode_title);
               builder.setMessage(R.string.recovery_mode_text);
               builder.setPositiveButton(android.R.string.ok, new DismissDialogListener(1));
               // show() builds and displays the dialog, so the message view that is looked up next
               // exists at that point.
               AlertDialog dialog = builder.show();
               // Replace the [ic_refresh] marker with the icon
                TextView textView = dialog.findViewById(android.R.id.message);
                // findViewById returns null if the dialog has no message view; the text then stays
                // as plain, unchanged text.
                if (textView != null) {
                    int size = util.Dimensions.dpToPx(18);
                    SpannableStringBuilder spanBuilder = new SpannableStringBuilder(textView.getText());
                    Drawable drawable = textView.getContext().getDrawable(R.drawable.ic_refresh);
                    int start=0, end=0;
                    if (drawable != null) {
                        // mutate() gives this drawable its own state, so changes made to it here
                        // do not reach other drawables loaded from the same resource.
                        drawable.mutate();
                        // Set size
                        drawable.setBounds(0, 0, size, size);
                        // The span covers only the first occurrence of the marker. For example, a
                        // marker at index 40 spans 40 to 52, because the marker is 12 characters
                        // long. The message must contain the marker for the span to have a valid
                        // range.
                        int markerLength = "[ic_refresh]".length();
                        start =  StringsKt.indexOf(textView.getText(), "[ic_refresh]", 0, false);
                        end = start + markerLength;
                        DrawableSpan span = new DrawableSpan(drawable);
                        spanBuilder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        // SPANNABLE makes the TextView keep the spans from the builder, so the
                        // icon span is drawn in place of the marker.
                        textView.setText(spanBuilder, TextView.BufferType.SPANNABLE);
                    }
                }
                return;
            }
            default: {
                // Display HELP on the app
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                builder.setTitle(R.string.help_title);
                builder.setMessage(R.string.help_text);
                // A null listener still closes the dialog when OK is tapped, because AlertDialog
                // buttons dismiss by default.
                builder.setPositiveButton(android.R.string.ok, null);
                // The dialog is shown before its message view is looked up, because that view
                // exists only after the dialog has been created and shown.
                AlertDialog dialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                dialog.show();
                // Make links clickable
                TextView textView = dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    // LinkMovementMethod is what makes link spans in help_text open on tap; plain
                    // text inside the message is not affected.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                return;
            }
        }
    }
}
