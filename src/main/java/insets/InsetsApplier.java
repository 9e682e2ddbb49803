package insets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The camera screen draws under transparent system bars: this keeps its controls clear of them.
 * The player's controls are padded by the bars' sides, the back button moved below the status
 * bar and the door list (the view it is set on) padded above the navigation bar.
 */
public final class InsetsApplier implements OnApplyWindowInsetsListener {
    public final View controls;
    public final View backButton;

    public InsetsApplier(View controls, View backButton) {
        this.controls = controls;
        this.backButton = backButton;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        controls.setPadding(bars.left, 0, bars.right, 0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) backButton.getLayoutParams();
        params.topMargin = bars.top;
        backButton.setLayoutParams(params);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        return insets;
    }
}
