package app.navigation;

import by.garrador.homeid.activity.CallActivity;

import v5.a_2;

import w5.j;

/**
 * Supplies one view-model piece of the activity by kind: 0 the default factory, 1 the
 * ViewModelStore, and any other kind the default creation extras.
 */
public final class CallActivityViewModelSource extends j implements a_2 {
    public final CallActivity activity;
    public final int kind;

    public CallActivityViewModelSource(CallActivity callActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = callActivity;
    }

    @Override
    public final Object b() {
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
