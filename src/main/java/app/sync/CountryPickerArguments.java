/*
 * Carries the picker's settings (row layout id, whether search is shown, and two country lists)
 * from the caller into CountryPickerFragment through the "bundleArgs" Parcelable entry. It behaves
 * as a value type: equals, hashCode and toString cover all four fields. writeToParcel writes the
 * fields in a fixed order that CREATOR has to read back in the same order.
 */
package app.sync;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.CountryPickerArgumentsCreator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CountryPickerArguments implements Parcelable {
    public final int itemLayout;

    public final boolean isSearchEnabled;

    /**
     * Declared as Object but set only from a non-null List in the constructor; writeToParcel casts
     * it back to List and writes it as a string list.
     */
    public final Object excludedCountries;

    public final Object admittedCountries;

    public CountryPickerArguments(int itemLayout, boolean isSearchEnabled, List excludedCountries, List admittedCountries) {
        Intrinsics.checkNotNullParameter(excludedCountries, "excludedCountries");
        Intrinsics.checkNotNullParameter(admittedCountries, "admittedCountries");
        this.itemLayout = itemLayout;
        this.isSearchEnabled = isSearchEnabled;
        this.excludedCountries = excludedCountries;
        this.admittedCountries = admittedCountries;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CountryPickerArguments)) return false;
        CountryPickerArguments data = (CountryPickerArguments) other;
        if (this.itemLayout != data.itemLayout) return false;
        if (this.isSearchEnabled != data.isSearchEnabled) return false;
        if (!Intrinsics.areEqual(this.excludedCountries, data.excludedCountries)) return false;
        if (!Intrinsics.areEqual(this.admittedCountries, data.admittedCountries)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the multiply-by-31 scheme, e.g. itemLayout 2, search on and two empty lists (hash 1
        // each) give ((2*31+1)*31+1)*31+1 = 60575; overflow just wraps.
        int n = this.itemLayout * 31;
        int flag = this.isSearchEnabled ? 1 : 0;
        n = (n + flag) * 31;
        n = (n + this.excludedCountries.hashCode()) * 31;
        n = n + this.admittedCountries.hashCode();
        return n;
    }

    @Override
    public final String toString() {
        return "CountryPickerArguments(itemLayout=" + this.itemLayout + ", isSearchEnabled=" + this.isSearchEnabled + ", excludedCountries=" + this.excludedCountries + ", admittedCountries=" + this.admittedCountries + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.itemLayout);
        // The flag is written as int 1 or 0, so the parcel holds int, int, string list, string
        // list in that order.
        int searchFlag = this.isSearchEnabled ? 1 : 0;
        out.writeInt(searchFlag);
        out.writeStringList((List) this.excludedCountries);
        out.writeStringList((List) this.admittedCountries);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, e.g. when getParcelable reads
     * "bundleArgs".
     */
    public static final Parcelable.Creator<CountryPickerArguments> CREATOR = new CountryPickerArgumentsCreator(10);
}
