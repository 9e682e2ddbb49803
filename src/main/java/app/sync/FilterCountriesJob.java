package app.sync;

import D5.m_2;

import F5.u_2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AudioController;

import app.model.Country;

import app.tasks.UiRunnable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import v5.p_2;

import w5.i_2;

public final class FilterCountriesJob extends o5.h_2 implements p_2 {
    public final String query;

    public final CountryPickerFragment fragment;

    public FilterCountriesJob(String query, CountryPickerFragment fragment, m5.d_2 completion) {
        super(2, completion);
        this.query = query;
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object receiver, Object continuation) {
        FilterCountriesJob job = (FilterCountriesJob) i((u_2) receiver, (m5.d_2) continuation);
        j5.n_2 u = j5.n_2.a;
        job.k(u);
        return u;
    }

    @Override
    public final m5.d_2 i(Object value, m5.d_2 completion) {
        FilterCountriesJob job = new FilterCountriesJob(query, this.fragment, completion);
        return job;
    }

    @Override
    public final Object k(Object result) {
        n5.a_2 suspended = n5.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.J(result);
        String str = query;
        // A null query leaves the shown list unchanged.
        if (str != null) {
            CountryPickerFragment countryPickerFragment = this.fragment;
            // Filters the full list held in the state, not what the adapter shows, so each new
            // query starts again from every country.
            Iterable iterable = ((CountryPickerViewState) countryPickerFragment.stateFlow.g()).countries;
            String str1 = query;
            ArrayList list = new ArrayList();
            Iterator iterator = iterable.iterator();
            // Keeps countries whose number starts with the query or whose name contains it
            while (true) {
                if (!iterator.hasNext()) break;
                Object item = iterator.next();
                Country country = (Country) item;
                // Population is tested against its decimal text, e.g. 1200 is matched as "1200".
                String str2 = String.valueOf(country.population);
                Boolean contains = m_2.A(str2, str1, false);
                // Locale.ROOT keeps case folding independent of the device language, so the same
                // letters match on every device.
                if (contains || D5.e_2.C(country.name.toLowerCase(Locale.ROOT), str1.toLowerCase(Locale.ROOT))) {
                    list.add(item);
                }
            }
            AudioController audioController = countryPickerFragment.binding;
            // binding is assigned only in onCreateView, so a query that runs before the view
            // exists throws here.
            if (audioController == null) {
                i_2.l("binding");
                throw null;
            } else {
                RecyclerView recyclerView = (RecyclerView) audioController.m;
                // The filtered list reaches the adapter through a post to the RecyclerView, so the
                // update runs on the main thread after this job has finished.
                UiRunnable updateRunnable = new UiRunnable(countryPickerFragment, 11, list);
                recyclerView.post(updateRunnable);
            }
        }
        j5.n_2 u = j5.n_2.a;
        return u;
    }
}
