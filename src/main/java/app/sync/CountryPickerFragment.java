/*
 * Shows a bottom-sheet dialog that lists countries for the user to pick one. The constructor sets
 * up a main-thread coroutine scope, a state flow that starts with an empty list, and two lazies
 * built from ArgumentsProvider for the arguments and the adapter. onCreateView inflates the layout
 * and stores the binding, which onViewCreated then needs. onViewCreated configures the search
 * field and the list, wires the close, search and pick handlers, and launches two coroutines.
 * FilterCountriesJob reads the same state flow, binding and adapter to narrow the rows shown.
 */
package app.sync;

import by.garrador.homeid.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ui.FragmentClickListener;

import app.databinding.CountryPickerBinding;

import app.library.CountrySearchListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.viewbinding.ViewBindings;

public final class CountryPickerFragment extends BottomSheetDialogFragment {
    /**
     * Resolved on the first getPickerArguments call from the fragment's arguments;
     * requireArguments throws if no arguments are attached yet.
     */
    public final Lazy argumentsLazy;

    /**
     * Created once, on first access, with the item layout from the arguments; FilterCountriesJob
     * reaches the same adapter through this field.
     */
    public final Lazy adapterLazy;

    /**
     * Set only in onCreateView; onViewCreated and FilterCountriesJob throw if it is still null
     * when they read it.
     */
    public CountryPickerBinding binding;

    /**
     * May stay null, in which case a pick only dismisses the sheet.
     */
    public Function1 pickerListener;

    public final CoroutineScope scope;

    public final MutableStateFlow stateFlow;

    public CountryPickerFragment() {
        // The SupervisorJob keeps a failure in one child coroutine from cancelling its siblings,
        // and Dispatchers.Main runs them on the UI thread.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        CountryPickerViewState state = new CountryPickerViewState(CollectionsKt.emptyList());
        // Starting with an empty list gives readers such as FilterCountriesJob a valid state
        // before any countries are set.
        this.stateFlow = StateFlowKt.MutableStateFlow(state);
        ArgumentsProvider argumentsProvider = new ArgumentsProvider(this, 0);
        this.argumentsLazy = LazyKt.lazy(argumentsProvider);
        ArgumentsProvider adapterProvider = new ArgumentsProvider(this, 1);
        this.adapterLazy = LazyKt.lazy(adapterProvider);
    }

    public final CountryPickerArguments getPickerArguments() {
        return (CountryPickerArguments) this.argumentsLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int theme = R.style.CountryPickerTheme;
        // Called in onCreate so the style is in place before the dialog is created.
        this.setStyle(DialogFragment.STYLE_NORMAL, theme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = this.getLayoutInflater();
        int layout = R.layout.country_picker;
        // Inflates with the fragment's own inflater and no parent; the cast below requires the
        // layout root to be a LinearLayout.
        View rootView = layoutInflater.inflate(layout, null, false);

        int backButtonId = R.id.country_picker_close;
        // The three child views are looked up in turn, and the first one missing ends in a
        // NullPointerException that names its resource id.
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, backButtonId);

        if (closeButton != null) {
            int recyclerViewId = R.id.country_picker_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, recyclerViewId);
            if (recyclerView != null) {
                int searchViewId = R.id.country_picker_search;
                SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, searchViewId);
                if (searchView != null) {
                    LinearLayout linearLayout = (LinearLayout) rootView;
                    CountryPickerFragment countryPickerFragment = this;
                    CountryPickerBinding binding = new CountryPickerBinding(linearLayout, closeButton, recyclerView, searchView);
                    countryPickerFragment.binding = binding;
                    LinearLayout root = linearLayout;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                } else {
                    String searchViewName = rootView.getResources().getResourceName(R.id.country_picker_search);
                    String message = "Missing required view with ID: ".concat(searchViewName);

                    throw new NullPointerException(message);
                }
            }
            else {
                String recyclerViewName = rootView.getResources().getResourceName(recyclerViewId);
                String message = "Missing required view with ID: ".concat(recyclerViewName);

                throw new NullPointerException(message);
            }

        } else {
            String backButtonName = rootView.getResources().getResourceName(backButtonId);
            String message = "Missing required view with ID: ".concat(backButtonName);

            throw new NullPointerException(message);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CountryPickerBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            int visibility = View.VISIBLE;
            RecyclerView recyclerView = binding.recyclerView;
            SearchView searchView = binding.searchView;
            CountryPickerArguments args = this.getPickerArguments();
            // The search field is hidden entirely (GONE) when search is disabled.
            if (!args.isSearchEnabled) {
                visibility = View.GONE;
            }
            searchView.setVisibility(visibility);
            Context context = recyclerView.getContext();
            // Adds a divider between rows and a vertical linear layout manager.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            Lazy adapterLazy = this.adapterLazy;
            // First access here creates the adapter, which also reads the item layout from the
            // arguments.
            CountryAdapter adapter = (CountryAdapter) adapterLazy.getValue();
            recyclerView.setAdapter(adapter);
            // The close and query-text handlers are shared listener classes that are given this
            // fragment.
            FragmentClickListener closeListener = new FragmentClickListener(5, this);
            binding.closeButton.setOnClickListener(closeListener);
            CountrySearchListener searchViewListener = new CountrySearchListener(26, this);
            searchView.setOnQueryTextListener(searchViewListener);
            // A pick goes to the caller's listener, then the sheet closes.
            Function1 listener = country -> {
                if (pickerListener != null) {
                    pickerListener.invoke(country);
                }
                dismiss();
                return Unit.INSTANCE;
            };
            // The adapter keeps this callback, so the fragment's pickerListener is read when a
            // pick happens, not when the callback is set.
            adapter.listener = listener;
            CoroutineScope scope = this.scope;
            // Both coroutines run in the fragment's scope, one collecting country states and one
            // loading countries, and a failure in either leaves the other running.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> ListenerSuspendLambdaKt.collectCountryStates(this, continuation));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> LoadCountriesKt.loadCountries(this, continuation));
        }
    }
}
