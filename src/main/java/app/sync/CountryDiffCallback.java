package app.sync;

import app.model.Country;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares the list the adapter currently holds against the incoming one. Entries with equal
 * country codes are the same item; their contents are the same when name and dial code match too.
 */
public final class CountryDiffCallback extends DiffUtil.Callback {
    public final ArrayList oldItems;

    public final List newItems;

    public CountryDiffCallback(CountryAdapter adapter, ArrayList oldItems, List newItems) {
        super();
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return ((Country) this.oldItems.get(oldItemPosition)).code.equals(((Country) this.newItems.get(newItemPosition)).code);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Country oldCountry = (Country) this.oldItems.get(oldItemPosition);
        Country newCountry = (Country) this.newItems.get(newItemPosition);
        // DiffUtil asks this only of entries whose codes are equal.
        return oldCountry.name.equals(newCountry.name) && oldCountry.dialCode == newCountry.dialCode;
    }

    /**
     * Size of the new list; getOldListSize() below gives the size of the old one.
     */
    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }
}
