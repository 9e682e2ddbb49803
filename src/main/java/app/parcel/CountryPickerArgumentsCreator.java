/*
 * Rebuilds CountryPickerArguments from a Parcel for Android's Parcelable machinery, and allocates
 * typed arrays of it.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.sync.CountryPickerArguments;

/** Reads the country picker's arguments back in the order CountryPickerArguments writes them. */
public final class CountryPickerArgumentsCreator implements Parcelable.Creator<CountryPickerArguments> {
    public final int kind;

    public CountryPickerArgumentsCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public CountryPickerArguments createFromParcel(Parcel in) {
        // Java evaluates arguments left to right, so the reads run int, boolean stored as an int
        // (any non-zero is true), then two string lists; reordering them would misread the parcel.
        return new CountryPickerArguments(in.readInt(), in.readInt() != 0, in.createStringArrayList(), in.createStringArrayList());
    }

    @Override
    public CountryPickerArguments[] newArray(int size) {
        return new CountryPickerArguments[size];
    }
}
