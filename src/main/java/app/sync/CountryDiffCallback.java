package app.sync;

import app.model.Country;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares the list the adapter currently holds against the incoming one. Both position checks
 * match entries by country code alone, so two entries with equal codes count as the same item with
 * the same contents.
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
        return ((Country) this.oldItems.get(oldItemPosition)).code.equals(((Country) this.newItems.get(newItemPosition)).code);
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
