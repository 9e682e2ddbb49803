package app.sync;

import D5.o_2;

import F5.D_2;
import F5.Z_2;
import F5.m0_2;
import F5.t_2;
import F5.x_2;

import I5.v_2;

import Y2.k_2;

import C3.b_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ui.FragmentClickListener;

import app.binding.AudioController;

import app.library.MultiRoleAdapter;

import w5.i_2;

import x0.r_2;

public final class CountryPickerFragment extends k_2 {
    public final j5.j argumentsLazy;

    public final j5.j adapterLazy;

    public AudioController binding;

    public o_2 pickerListener;

    public final K5.e_2 scope;

    public final v_2 stateFlow;

    public CountryPickerFragment() {
        // Both coroutines started in onViewCreated run in this scope.
        m0_2 job = x_2.a();
        M5.e_2 dispatcher = D_2.a;
        m5.i_2 context = f6.d_2.p(job, K5.o_2.a);
        // A job is added only when the context does not carry one
        K5.e_2 scope = new K5.e_2(context.h(t_2.k) == null ? context.n(new Z_2(null)) : context);
        this.scope = scope;
        CountryPickerViewState state = new CountryPickerViewState(k5.o_2.j);
        this.stateFlow = new v_2(state);
        // Id 0 resolves the arguments, id 1 the adapter. The adapter provider reads the arguments,
        // so a valid "bundleArgs" entry is needed before the adapter is first used.
        ArgumentsProvider provider1 = new ArgumentsProvider(this, 0);
        this.argumentsLazy = new j5.j(provider1);
        ArgumentsProvider provider2 = new ArgumentsProvider(this, 1);
        this.adapterLazy = new j5.j(provider2);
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
        int theme = 2132017977;
        this.setStyle(n, theme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        i_2.f(inflater, "inflater");
        LayoutInflater layoutInflater = this.getLayoutInflater();
        int dummy = 2131558431;
        // Inflated with no parent, so the root's layout attributes are not resolved against
        // container.
        View rootView = layoutInflater.inflate(dummy, null, false);

        int backButtonId = 2131362127;
        // Required views are checked in order: back button, list, search field. The first one
        // missing throws NullPointerException naming its resource.
        AppCompatImageView appCompatImageView = (AppCompatImageView) b_2.l(rootView, backButtonId);

        if (appCompatImageView != null) {
            int recyclerViewId = 2131362320;
            RecyclerView recyclerView = (RecyclerView) b_2.l(rootView, recyclerViewId);
            if (recyclerView != null) {
                int searchViewId = 2131362346;
                SearchView searchView = (SearchView) b_2.l(rootView, searchViewId);
                if (searchView != null) {
                    LinearLayout linearLayout = (LinearLayout) rootView;
                    CountryPickerFragment countryPickerFragment = this;
                    // binding is set only when all three views exist; otherwise this method throws
                    // before assigning it.
                    AudioController binding = new AudioController(linearLayout, appCompatImageView, recyclerView, searchView, 12);
                    countryPickerFragment.binding = binding;
                    LinearLayout root = linearLayout;
                    i_2.e(root, "binding.root");
                    return root;
                } else {
                    String searchView1 = rootView.getResources().getResourceName(2131362346);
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
        i_2.f(view, "view");
        super.onViewCreated(view, bundle);
        // onCreateView either sets binding or throws, so the null branch runs only if this is
        // called without it.
        AudioController binding = this.binding;
        if (binding == null) {
            i_2.l("binding");
            throw null;
        } else {
            int search = 8;
            int tag1 = 0;
            RecyclerView recyclerView = (RecyclerView) binding.m;
            SearchView searchView = (SearchView) binding.n;
            CountryPickerArguments args = this.getPickerArguments();
            // 8 is View.GONE and 0 is View.VISIBLE, so the search field is hidden entirely when
            // search is disabled.
            if (!args.isSearchEnabled) {
                tag1 = search;
            }
            searchView.setVisibility(tag1);
            Context context = recyclerView.getContext();
            Object attributes = r_2.d;
            r_2 dividerItemDecoration = new r_2(context);
            recyclerView.g(dividerItemDecoration);
            Context context1 = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            j5.j rvAdapter = this.adapterLazy;
            CountryAdapter adapter = (CountryAdapter) rvAdapter.getValue();
            recyclerView.setAdapter(adapter);
            FragmentClickListener backBtnListener = new FragmentClickListener(5, this);
            ((AppCompatImageView) binding.l).setOnClickListener(backBtnListener);
            MultiRoleAdapter searchViewListener = new MultiRoleAdapter(26, this);
            searchView.setOnQueryTextListener(searchViewListener);
            CountryAdapter countryAdapter = (CountryAdapter) rvAdapter.getValue();
            o_2 listener = new o_2(4, this);
            countryAdapter.listener = listener;
            // Each time the view is created, two coroutines are launched into the same scope: the
            // state listener and the list loader.
            ListenerSuspendLambda state_listener = new ListenerSuspendLambda(this, null);
            K5.e_2 scope = this.scope;
            int tag2 = 3;
            x_2.k(scope, null, null, state_listener, tag2);
            LoadListSuspendLambda loadListLambda = new LoadListSuspendLambda(this, null);
            x_2.k(scope, null, null, loadListLambda, tag2);
        }
    }
}
