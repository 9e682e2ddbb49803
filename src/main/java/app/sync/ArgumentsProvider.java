/*
 * Serves as the lazy initializer behind CountryPickerFragment's two Lazy fields: the fragment
 * builds one instance with id 0 and one with id 1, so invoke runs once for each, on first access.
 */
package app.sync;

import android.os.Bundle;

public final class ArgumentsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int providerId;
    public final CountryPickerFragment owner;

    public ArgumentsProvider(CountryPickerFragment owner, int providerId) {
        super(0);
        this.providerId = providerId;
        this.owner = owner;
    }

    // Id 0 supplies the fragment's arguments, any other id creates its adapter
    @Override
    public final Object invoke() {
        switch (this.providerId) {
            case 0:
                Bundle bundle = this.owner.requireArguments();
                CountryPickerArguments args = bundle.getParcelable("bundleArgs");
                // A missing or null "bundleArgs" entry fails right away, so the fragment never
                // holds null arguments.
                if (args == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return args;
            default:
                // Going through getPickerArguments means creating the adapter also resolves the
                // arguments lazy, if it has not run yet.
                CountryAdapter countryAdapter = new CountryAdapter(this.owner.getPickerArguments().itemLayout);
                return countryAdapter;
        }
    }
}
