/*
 * Supplies a value for an OtpFragment on demand, chosen by kind: kind 0 yields the fragment's
 * arguments Bundle, and any other kind yields the fragment itself.
 */
package app.auth.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import by.garrador.homeid.fragment.OtpFragment;

public final class FragmentArgsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final OtpFragment fragment;

    public FragmentArgsProvider(OtpFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 throws IllegalStateException when the fragment has no arguments, instead of
        // handing back null.
        switch (this.kind) {
            case 0:
                Fragment fragment = this.fragment;
                Bundle bundle = fragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            default:
                return this.fragment;
        }
    }
}
