package app.sync;

import D5.o_2;

import app.model.Country;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import w5.i_2;

import x0.K_2;
import x0.b_2;
import x0.j0_2;
import x0.n_2;

public final class CountryAdapter extends K_2 {
    public final int itemLayout;

    public final ArrayList countries;

    public o_2 listener;

    public CountryAdapter(int n) {
        this.itemLayout = n;
        this.countries = new ArrayList();
    }

    @Override
    public final int a() {
        return this.countries.size();
    }

    @Override
    public final void d(j0_2 viewHolder, int position) {
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        Country country = (Country) this.countries.get(position);
        i_2.f(country, "country");
        holder.country = country;
        View holderView = holder.a;
        // Flag drawables are looked up by the country code
        String str = "country_flag_".concat(country.code);
        // getIdentifier returns 0 when no drawable has that name.
        int resourceId = holderView.getContext().getResources().getIdentifier(str, "drawable", holderView.getContext().getPackageName());
        holder.flagView.setImageResource(resourceId);
        String name = country.name;
        holder.nameView.setText(name);
        String population = String.valueOf(country.population);
        holder.populationView.setText(population);
    }

    @Override
    public final j0_2 f(ViewGroup parent, int viewType) {
        i_2.f(parent, "parent");
        // Not attached here; the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(this.itemLayout, parent, false);
        i_2.e(v, "from(parent.context)\n   \u2026temLayout, parent, false)");
        return new CountryViewHolder(this, v);
    }

    public final void updateCountries(List items) {
        i_2.f(items, "items");
        // The diff must run before the list is cleared. The callback holds this same list as its
        // old items, so clearing first would diff against an empty list.
        CountryDiffCallback callback = new CountryDiffCallback(this, this.countries, items);
        n_2 diffResult = b_2.e(callback);
        this.countries.clear();
        this.countries.addAll(items);
        // Updates are dispatched only after the contents are replaced, so the item count already
        // matches the new list when notifications arrive.
        diffResult.a(new s4.e_2(this));
    }
}
