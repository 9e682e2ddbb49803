package app.auth.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import by.garrador.homeid.fragment.OtpFragment;
import by.garrador.homeid.fragment.PhoneNumberFragment;
import by.garrador.homeid.fragment.QrCameraFragment;
import by.garrador.homeid.fragment.QrHintFragment;

/**
 * Supplies the ViewModel factory. It uses the lazily resolved owner's default factory when the
 * owner provides one, and otherwise the fragment's own.
 */
public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final BindingFragment fragment;
    public final Object ownerProducer;

    /**
     * Kind fixes the fragment cast: 0 is OtpFragment, 1 PhoneNumberFragment, 2 QrCameraFragment, 3
     * QrHintFragment, anything else MainFragment. A mismatched kind throws ClassCastException.
     */
    public ViewModelFactoryProvider(BindingFragment bindingFragment, kotlin.Lazy lazy, int i) {
        super(0);
        this.kind = i;
        this.fragment = bindingFragment;
        this.ownerProducer = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reading the lazy value here resolves the owner. If the owner is not a j, or its
                // factory is null, the fragment's factory is used instead.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((kotlin.Lazy) this.ownerProducer).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = ((OtpFragment) this.fragment).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory2;
            case 1:
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) ((kotlin.Lazy) this.ownerProducer).getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = null;
                if (viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner2 = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory3 = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory3 != null) {
                    return defaultViewModelProviderFactory3;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory4 = ((PhoneNumberFragment) this.fragment).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory4;
            case 2:
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) ((kotlin.Lazy) this.ownerProducer).getValue();
                HasDefaultViewModelProviderFactory factoryOwner3 = null;
                if (viewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner3 = (HasDefaultViewModelProviderFactory) viewModelStoreOwner3;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory5 = factoryOwner3 != null ? factoryOwner3.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory5 != null) {
                    return defaultViewModelProviderFactory5;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory6 = ((QrCameraFragment) this.fragment).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory6;
            case 3:
                ViewModelStoreOwner viewModelStoreOwner4 = (ViewModelStoreOwner) ((kotlin.Lazy) this.ownerProducer).getValue();
                HasDefaultViewModelProviderFactory factoryOwner4 = null;
                if (viewModelStoreOwner4 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner4 = (HasDefaultViewModelProviderFactory) viewModelStoreOwner4;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory7 = factoryOwner4 != null ? factoryOwner4.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory7 != null) {
                    return defaultViewModelProviderFactory7;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory8 = ((QrHintFragment) this.fragment).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory8;
            default:
                ViewModelStoreOwner viewModelStoreOwner5 = (ViewModelStoreOwner) ((kotlin.Lazy) this.ownerProducer).getValue();
                HasDefaultViewModelProviderFactory factoryOwner5 = null;
                if (viewModelStoreOwner5 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner5 = (HasDefaultViewModelProviderFactory) viewModelStoreOwner5;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory9 = factoryOwner5 != null ? factoryOwner5.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory9 != null) {
                    return defaultViewModelProviderFactory9;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory10 = this.fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory10;
        }
    }
}
