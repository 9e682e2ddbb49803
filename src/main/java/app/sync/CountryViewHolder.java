/*
 * Holds one country row's views, looked up once by id when the holder is built, and the country
 * that CountryAdapter last bound to it in onBindViewHolder.
 */
package app.sync;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.ClickListener;

import app.model.Country;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import by.garrador.homeid.R;

public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView flagView;

    public final TextView nameView;

    public final TextView dialCodeView;

    public Country country;

    public CountryViewHolder(CountryAdapter adapter, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        View child = view.findViewById(R.id.countryFlag);
        this.flagView = (ImageView) child;
        child = view.findViewById(R.id.countryName);
        this.nameView = (TextView) child;
        // The dial code is shown in the view with id countryPopulation.
        child = view.findViewById(R.id.countryPopulation);
        this.dialCodeView = (TextView) child;
        // Clicks anywhere on the row go to a shared ClickListener that is given this holder and
        // the adapter.
        view.setOnClickListener(new ClickListener(this, 9, adapter));
    }
}
