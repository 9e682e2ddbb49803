/*
 * Holds the list of countries the picker currently knows, as the value of the fragment's state
 * flow. Equality compares the lists, so a new state with an equal list does not count as a change
 * to the MutableStateFlow.
 */
package app.sync;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CountryPickerViewState {
    public final List countries;

    public CountryPickerViewState(List countries) {
        Intrinsics.checkNotNullParameter(countries, "countries");
        this.countries = countries;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CountryPickerViewState)) return false;
        CountryPickerViewState data = (CountryPickerViewState) other;
        if (!Intrinsics.areEqual(this.countries, data.countries)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the list's own hash, matching equals.
        int n = this.countries.hashCode();
        return n;
    }

    @Override
    public final String toString() {
        return "CountryPickerViewState(countries=" + this.countries + ")";
    }
}
