/*
 * Feeds a RecyclerView with Country rows. onCreateViewHolder inflates the layout id given at
 * construction and wraps it in a CountryViewHolder, and onBindViewHolder fills the flag, name and
 * dial code from the countries list. updateCountries replaces that list, diffing old and new
 * contents so only changed rows get update events. The owning fragment sets listener to receive
 * picks.
 */
package app.sync;


import app.model.Country;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class CountryAdapter extends RecyclerView.Adapter {
    public final int itemLayout;

    public final ArrayList countries;

    public Function1 listener;

    public CountryAdapter(int itemLayout) {
        this.itemLayout = itemLayout;
        this.countries = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.countries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        Country country = (Country) this.countries.get(position);
        Intrinsics.checkNotNullParameter(country, "country");
        holder.country = country;
        View holderView = holder.itemView;
        // Flag drawables are looked up by the country code
        String flagName = "country_flag_".concat(country.code);
        // getIdentifier returns 0 when the app package has no drawable of that name, e.g.
        // "country_flag_" plus the code.
        int resourceId = holderView.getContext().getResources().getIdentifier(flagName, "drawable", holderView.getContext().getPackageName());
        holder.flagView.setImageResource(resourceId);
        String name = country.name;
        holder.nameView.setText(name);
        // The numeric dial code is shown as its decimal text.
        String dialCode = String.valueOf(country.dialCode);
        holder.dialCodeView.setText(dialCode);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(this.itemLayout, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context)\n   \u2026temLayout, parent, false)");
        return new CountryViewHolder(this, itemView);
    }

    public final void updateCountries(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        CountryDiffCallback callback = new CountryDiffCallback(this, this.countries, items);
        // The diff must be computed before the list is cleared, because the callback holds this
        // same countries list as its old side; clearing first would diff against an empty list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
        this.countries.clear();
        this.countries.addAll(items);
        // dispatchUpdatesTo sends the insert, remove, move and change events to this adapter.
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }
}
