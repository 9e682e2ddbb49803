package app.sync;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.ClickListener;

import app.model.Country;

import w5.i_2;

import x0.j0_2;

/**
 * country is assigned on every bind, so the click listener reads the item currently shown. It
 * stays null until the first bind.
 */
public final class CountryViewHolder extends j0_2 {
    public final ImageView flagView;

    public final TextView nameView;

    public final TextView populationView;

    public Country country;

    public CountryViewHolder(CountryAdapter adapter, View view) {
        super(view);
        i_2.f(adapter, "this$0");
        // The casts assume the item layout uses these view types for these ids.
        View findViewById = view.findViewById(R.id.countryFlag);
        this.flagView = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.countryName);
        this.nameView = (TextView) findViewById;
        findViewById = view.findViewById(R.id.countryPopulation);
        this.populationView = (TextView) findViewById;
        view.setOnClickListener(new ClickListener(this, 9, adapter));
    }
}
