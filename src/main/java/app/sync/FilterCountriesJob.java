/*
 * Runs as a coroutine body that narrows the picker's list to the countries matching a search
 * query. It reads the full list from the fragment's state flow and filters it into a new list. It
 * then posts an adapter update to the RecyclerView, so the rows shown change while the state flow
 * keeps every country. A null query changes nothing.
 */
package app.sync;


import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CountryPickerBinding;

import app.model.Country;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public final class FilterCountriesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String query;

    public final CountryPickerFragment fragment;

    public FilterCountriesJob(String query, CountryPickerFragment fragment, Continuation completion) {
        super(2, completion);
        this.query = query;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // invoke builds a fresh job through create and runs its body directly with Unit; the body
        // never suspends, so the returned Unit is the result.
        FilterCountriesJob job = (FilterCountriesJob) create((CoroutineScope) receiver, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the query and fragment into the new instance, so each run filters the same
        // inputs.
        FilterCountriesJob job = new FilterCountriesJob(query, this.fragment, completion);
        return job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        String query = this.query;
        if (query != null) {
            CountryPickerFragment countryPickerFragment = this.fragment;
            Iterable iterable = ((CountryPickerViewState) countryPickerFragment.stateFlow.getValue()).countries;
            ArrayList list = new ArrayList();
            Iterator iterator = iterable.iterator();
            // Keeps countries whose dial code starts with the query or whose name contains it
            while (true) {
                if (!iterator.hasNext()) break;
                Object item = iterator.next();
                Country country = (Country) item;
                // The dial code is tested against its decimal text, e.g. 375 is matched as "375".
                String dialCode = String.valueOf(country.dialCode);
                // The dial-code test is a case-sensitive prefix match, while the name test
                // lowercases both sides with Locale.ROOT and matches anywhere, e.g. "bel" keeps
                // "Belarus". An empty query keeps every country.
                Boolean contains = dialCode.startsWith(query);
                if (contains || country.name.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    list.add(item);
                }
            }
            CountryPickerBinding binding = countryPickerFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                RecyclerView recyclerView = binding.recyclerView;
                // The list is not changed after this point, and posting runs updateCountries on
                // the main thread through the view's message queue.
                Runnable updateRunnable = () -> ((CountryAdapter) countryPickerFragment.adapterLazy.getValue()).updateCountries(list);
                recyclerView.post(updateRunnable);
            }
        }
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
