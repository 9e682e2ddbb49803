/*
 * Holds the country picker's views, which the constructor receives already inflated. The linear
 * root is returned as the binding's root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** The views of the country picker (layout country_picker). */
public final class CountryPickerBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView closeButton;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

    /**
     * Each view is stored as given, with nothing looked up or checked, so a null argument stays
     * null.
     */
    public CountryPickerBinding(LinearLayout root, AppCompatImageView closeButton, RecyclerView recyclerView, SearchView searchView) {
        this.root = root;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
