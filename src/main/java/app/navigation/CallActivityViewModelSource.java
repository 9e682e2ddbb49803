/*
 * Supplies one of three view-model lookups from the held CallActivity on each invoke, chosen by
 * kind: its default factory, its ViewModelStore or its default creation extras.
 */
package app.navigation;

import by.garrador.homeid.activity.CallActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallActivityViewModelSource extends Lambda<Object> implements Function0<Object> {
    public final CallActivity activity;
    public final int kind;

    public CallActivityViewModelSource(CallActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached; only 0 and 1 are matched exactly, and every other kind, negative ones
        // included, returns the creation extras.
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
