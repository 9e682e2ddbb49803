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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ui.FragmentClickListener;

import app.databinding.CountryPickerBinding;

import app.library.MultiRoleAdapter;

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
    public final Lazy argumentsLazy;

    public final Lazy adapterLazy;

    public CountryPickerBinding binding;

    public Function1 pickerListener;

    public final CoroutineScope scope;

    public final MutableStateFlow stateFlow;

    public CountryPickerFragment() {
        // Both coroutines started in onViewCreated run in this scope.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        CountryPickerViewState state = new CountryPickerViewState(CollectionsKt.emptyList());
        this.stateFlow = StateFlowKt.MutableStateFlow(state);
        // Id 0 resolves the arguments, id 1 the adapter. The adapter provider reads the arguments,
        // so a valid "bundleArgs" entry is needed before the adapter is first used.
        ArgumentsProvider provider1 = new ArgumentsProvider(this, 0);
        this.argumentsLazy = LazyKt.lazy(provider1);
        ArgumentsProvider provider2 = new ArgumentsProvider(this, 1);
        this.adapterLazy = LazyKt.lazy(provider2);
    }

    /**
     * Requires arguments to be attached; a missing bundle or missing entry throws.
     */
    public final CountryPickerArguments getPickerArguments() {
        return (CountryPickerArguments) this.argumentsLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int n = 0;
        int theme = R.style.CountryPickerTheme;
        this.setStyle(n, theme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = this.getLayoutInflater();
        int dummy = R.layout.country_picker;
        // Inflated with no parent, so the root's layout attributes are not resolved against
        // container.
        View rootView = layoutInflater.inflate(dummy, null, false);

        int backButtonId = R.id.country_picker_close;
        // Required views are checked in order: back button, list, search field. The first one
        // missing throws NullPointerException naming its resource.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, backButtonId);

        if (appCompatImageView != null) {
            int recyclerViewId = R.id.country_picker_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, recyclerViewId);
            if (recyclerView != null) {
                int searchViewId = R.id.country_picker_search;
                SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, searchViewId);
                if (searchView != null) {
                    LinearLayout linearLayout = (LinearLayout) rootView;
                    CountryPickerFragment countryPickerFragment = this;
                    // binding is set only when all three views exist; otherwise this method throws
                    // before assigning it.
                    CountryPickerBinding binding = new CountryPickerBinding(linearLayout, appCompatImageView, recyclerView, searchView);
                    countryPickerFragment.binding = binding;
                    LinearLayout root = linearLayout;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                } else {
                    String searchView1 = rootView.getResources().getResourceName(R.id.country_picker_search);
                    String str = "Missing required view with ID: ".concat(searchView1);

                    throw new NullPointerException(str);
                }
            }
            else {
                String recyclerView1 = rootView.getResources().getResourceName(recyclerViewId);
                String str = "Missing required view with ID: ".concat(recyclerView1);

                throw new NullPointerException(str);
            }

        } else {
            String backBtn = rootView.getResources().getResourceName(backButtonId);
            String str = "Missing required view with ID: ".concat(backBtn);

            throw new NullPointerException(str);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // onCreateView either sets binding or throws, so the null branch runs only if this is
        // called without it.
        CountryPickerBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            int search = 8;
            int tag1 = 0;
            RecyclerView recyclerView = binding.recyclerView;
            SearchView searchView = binding.searchView;
            CountryPickerArguments args = this.getPickerArguments();
            // 8 is View.GONE and 0 is View.VISIBLE, so the search field is hidden entirely when
            // search is disabled.
            if (!args.isSearchEnabled) {
                tag1 = search;
            }
            searchView.setVisibility(tag1);
            Context context = recyclerView.getContext();
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(dividerItemDecoration);
            Context context1 = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context1));
            Lazy rvAdapter = this.adapterLazy;
            CountryAdapter adapter = (CountryAdapter) rvAdapter.getValue();
            recyclerView.setAdapter(adapter);
            FragmentClickListener backBtnListener = new FragmentClickListener(5, this);
            binding.closeButton.setOnClickListener(backBtnListener);
            MultiRoleAdapter searchViewListener = new MultiRoleAdapter(26, this);
            searchView.setOnQueryTextListener(searchViewListener);
            CountryAdapter countryAdapter = (CountryAdapter) rvAdapter.getValue();
            // A pick goes to the caller's listener, then the sheet closes.
            Function1 listener = country -> {
                if (pickerListener != null) {
                    pickerListener.invoke(country);
                }
                dismiss();
                return Unit.INSTANCE;
            };
            countryAdapter.listener = listener;
            // Each time the view is created, two coroutines are launched into the same scope: the
            // state listener and the list loader.
            CoroutineScope scope = this.scope;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> ListenerSuspendLambdaKt.listenerSuspendLambda(this, continuation));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> LoadListSuspendLambdaKt.loadListSuspendLambda(this, continuation));
        }
    }
}
