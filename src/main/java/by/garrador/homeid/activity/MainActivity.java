/*
 * Inflates the main layout and sets it as the content view, throwing a NullPointerException that
 * names the resource if nav_host_fragment is absent.
 */
package by.garrador.homeid.activity;

import by.garrador.homeid.R;

import androidx.viewbinding.ViewBindings;

import app.navigation.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public final class MainActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // The view that is found is not kept; only its presence is checked before the layout is
        // used.
        if (ViewBindings.findChildViewById(view, R.id.nav_host_fragment) == null) {
            String resourceName = view.getResources().getResourceName(R.id.nav_host_fragment);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((FrameLayout) view);
    }
}
