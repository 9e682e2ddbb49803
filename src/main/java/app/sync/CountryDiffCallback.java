package app.sync;

import app.model.Country;

import w5.i_2;

import x0.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares the list the adapter currently holds against the incoming one. Both position checks
 * match entries by country code alone, so two entries with equal codes count as the same item with
 * the same contents.
 */
public final class CountryDiffCallback extends b_2 {
    public final ArrayList oldItems;

    public final List newItems;

    public CountryDiffCallback(CountryAdapter adapter, ArrayList oldItems, List newItems) {
        super();
        i_2.f(adapter, "this$0");
        i_2.f(oldItems, "oldItems");
        i_2.f(newItems, "newItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final boolean a(int oldItemPosition, int newItemPosition) {
        return ((Country) this.oldItems.get(oldItemPosition)).code.equals(((Country) this.newItems.get(newItemPosition)).code);
    }

    @Override
    public final boolean c(int oldItemPosition, int newItemPosition) {
        return ((Country) this.oldItems.get(oldItemPosition)).code.equals(((Country) this.newItems.get(newItemPosition)).code);
    }

    /**
     * Size of the new list; l() below gives the size of the old one.
     */
    @Override
    public final int k() {
        return this.newItems.size();
    }

    @Override
    public final int l() {
        return this.oldItems.size();
    }
}
