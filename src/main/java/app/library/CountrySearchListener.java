/*
 * Filters the country picker on every change of the query by launching a FilterCountriesJob with
 * the new text in the fragment's scope. Submitting the query starts nothing more.
 */
package app.library;

import androidx.appcompat.widget.SearchView;

import app.sync.CountryPickerFragment;
import app.sync.FilterCountriesJob;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** The country picker's search listener: each change of the query filters the list anew. */
public final class CountrySearchListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object value;

    public CountrySearchListener(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // value must be a CountryPickerFragment, or this cast throws ClassCastException.
        CountryPickerFragment fragment = (CountryPickerFragment) value;
        BuildersKt.launch(fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterCountriesJob(newText, fragment, null));
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true tells the SearchView the submit was handled, so it skips its default
        // action.
        return true;
    }
}
