package app.auth.ui;

import android.os.Bundle;

import androidx.fragment.app.J_2;

import by.garrador.homeid.fragment.OtpFragment;

/**
 * Kind 0 supplies the fragment's arguments. Any other kind returns the fragment itself.
 */
public final class FragmentArgsProvider extends w5.j implements v5.a_2 {
    public final int kind;
    public final OtpFragment fragment;

    public FragmentArgsProvider(OtpFragment otpFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = otpFragment;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                J_2 fragment = this.fragment;
                Bundle bundle = fragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                // Missing arguments are treated as a programming error, not an empty value.
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            default:
                return this.fragment;
        }
    }
}
