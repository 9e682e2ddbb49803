/*
 * Base fragment that builds its view from a view binding. onCreateView calls createBinding, stores
 * the result, passes it to onBindingCreated and returns its root. onDestroyView clears the field,
 * so binding is non-null only between those two callbacks. Subclasses supply both abstract
 * methods.
 */
package app.auth.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public abstract class BindingFragment<T extends ViewBinding> extends Fragment {
    public T binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        T createBinding = createBinding();
        this.binding = createBinding;
        onBindingCreated(createBinding);
        ViewBinding binding = this.binding;
        if (binding != null) {
            return binding.getRoot();
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    public abstract T createBinding();

    public abstract void onBindingCreated(T binding);
}
