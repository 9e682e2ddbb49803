/*
 * Serves as a zero-argument producer over a lazily resolved owner. Each invoke resolves the owner,
 * then returns either its ViewModelStore or its default CreationExtras, depending on kind.
 */
package delegate;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The store and extras producers of a fragment's viewModels(): kinds 1 and 5 give the owner's
 * ViewModelStore, any other kind its default CreationExtras.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final Lazy owner;

    public ViewModelStoreProvider(int kind, Lazy owner) {
        // Arity 0 marks this as a Function0 taking no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Lazy initialises the owner on the first getValue and returns the cached owner after
        // that. Invoking therefore forces the owner into existence.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        switch (kind) {
            case 1:
            case 5:
                return storeOwner.getViewModelStore();
            default:
                // An owner without a default factory yields CreationExtras.Empty instead of
                // failing.
                return storeOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
        }
    }
}
