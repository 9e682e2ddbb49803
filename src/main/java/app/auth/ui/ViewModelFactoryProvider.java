/*
 * Supplies the ViewModelProvider.Factory for a fragment's view models, chosen by kind. It prefers
 * the default factory of the store owner held in ownerProducer and falls back to the fragment's
 * own default factory. Every kind runs the same steps. Kinds differ only in the fragment type used
 * for the fallback: OtpFragment, PhoneNumberFragment, QrCameraFragment, QrHintFragment, or the
 * plain BindingFragment.
 */
package app.auth.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import by.garrador.homeid.fragment.OtpFragment;
import by.garrador.homeid.fragment.PhoneNumberFragment;
import by.garrador.homeid.fragment.QrCameraFragment;
import by.garrador.homeid.fragment.QrHintFragment;

public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses the cast in invoke. A fragment that is not of the type its kind names throws
     * ClassCastException, but only when the fallback is reached.
     */
    public final int kind;
    public final BindingFragment fragment;
    /**
     * Yields the ViewModelStoreOwner; nothing reads it until invoke, so building this provider
     * does not resolve the owner.
     */
    public final kotlin.Lazy ownerProducer;

    public ViewModelFactoryProvider(BindingFragment fragment, kotlin.Lazy ownerProducer, int kind) {
        // Arity 0, matching Function0: invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Reading the lazy value here resolves the owner. If the owner is not a
                // HasDefaultViewModelProviderFactory, or its factory is null, the fragment's factory
                // is used instead.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerProducer.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                }
                ViewModelProvider.Factory ownerFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                // A null factory from the owner is treated the same as an owner that offers none.
                if (ownerFactory != null) {
                    return ownerFactory;
                }
                return ((OtpFragment) this.fragment).getDefaultViewModelProviderFactory();
            }
            // Same steps as kind 0, with the fallback cast to PhoneNumberFragment.
            case 1: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerProducer.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                }
                ViewModelProvider.Factory ownerFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (ownerFactory != null) {
                    return ownerFactory;
                }
                return ((PhoneNumberFragment) this.fragment).getDefaultViewModelProviderFactory();
            }
            // Same steps, falling back to a QrCameraFragment's factory.
            case 2: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerProducer.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                }
                ViewModelProvider.Factory ownerFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (ownerFactory != null) {
                    return ownerFactory;
                }
                return ((QrCameraFragment) this.fragment).getDefaultViewModelProviderFactory();
            }
            // Same steps, falling back to a QrHintFragment's factory.
            case 3: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerProducer.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                }
                ViewModelProvider.Factory ownerFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (ownerFactory != null) {
                    return ownerFactory;
                }
                return ((QrHintFragment) this.fragment).getDefaultViewModelProviderFactory();
            }
            // Any kind above 3 uses the fragment as a plain BindingFragment, so no cast can fail
            // here.
            default: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerProducer.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                }
                ViewModelProvider.Factory ownerFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (ownerFactory != null) {
                    return ownerFactory;
                }
                return this.fragment.getDefaultViewModelProviderFactory();
            }
        }
    }
}
