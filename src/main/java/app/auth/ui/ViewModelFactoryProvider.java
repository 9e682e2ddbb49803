package app.auth.ui;

import androidx.lifecycle.j;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.l0_2;

import by.garrador.homeid.fragment.OtpFragment;
import by.garrador.homeid.fragment.PhoneNumberFragment;
import by.garrador.homeid.fragment.QrCameraFragment;
import by.garrador.homeid.fragment.QrHintFragment;
import by.garrador.homeid.fragment.main.MainFragment;

/**
 * Supplies the ViewModel factory. It uses the lazily resolved owner's default factory when the
 * owner provides one, and otherwise the fragment's own.
 */
public final class ViewModelFactoryProvider extends w5.j implements v5.a_2 {
    public final int kind;
    public final BindingFragment fragment;
    public final Object ownerProducer;

    /**
     * Kind fixes the fragment cast: 0 is OtpFragment, 1 PhoneNumberFragment, 2 QrCameraFragment, 3
     * QrHintFragment, anything else MainFragment. A mismatched kind throws ClassCastException.
     */
    public ViewModelFactoryProvider(BindingFragment bindingFragment, j5.d_2 lazy, int i) {
        super(0);
        this.kind = i;
        this.fragment = bindingFragment;
        this.ownerProducer = lazy;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                // Reading the lazy value here resolves the owner. If the owner is not a j, or its
                // factory is null, the fragment's factory is used instead.
                l0_2 viewModelStoreOwner = (l0_2) ((j5.d_2) this.ownerProducer).getValue();
                j factoryOwner = null;
                if (viewModelStoreOwner instanceof j) {
                    factoryOwner = (j) viewModelStoreOwner;
                }
                j0_2 defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory;
                }
                j0_2 defaultViewModelProviderFactory2 = ((OtpFragment) this.fragment).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory2;
            case 1:
                l0_2 viewModelStoreOwner2 = (l0_2) ((j5.d_2) this.ownerProducer).getValue();
                j factoryOwner2 = null;
                if (viewModelStoreOwner2 instanceof j) {
                    factoryOwner2 = (j) viewModelStoreOwner2;
                }
                j0_2 defaultViewModelProviderFactory3 = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory3 != null) {
                    return defaultViewModelProviderFactory3;
                }
                j0_2 defaultViewModelProviderFactory4 = ((PhoneNumberFragment) this.fragment).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory4;
            case 2:
                l0_2 viewModelStoreOwner3 = (l0_2) ((j5.d_2) this.ownerProducer).getValue();
                j factoryOwner3 = null;
                if (viewModelStoreOwner3 instanceof j) {
                    factoryOwner3 = (j) viewModelStoreOwner3;
                }
                j0_2 defaultViewModelProviderFactory5 = factoryOwner3 != null ? factoryOwner3.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory5 != null) {
                    return defaultViewModelProviderFactory5;
                }
                j0_2 defaultViewModelProviderFactory6 = ((QrCameraFragment) this.fragment).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory6;
            case 3:
                l0_2 viewModelStoreOwner4 = (l0_2) ((j5.d_2) this.ownerProducer).getValue();
                j factoryOwner4 = null;
                if (viewModelStoreOwner4 instanceof j) {
                    factoryOwner4 = (j) viewModelStoreOwner4;
                }
                j0_2 defaultViewModelProviderFactory7 = factoryOwner4 != null ? factoryOwner4.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory7 != null) {
                    return defaultViewModelProviderFactory7;
                }
                j0_2 defaultViewModelProviderFactory8 = ((QrHintFragment) this.fragment).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory8;
            default:
                l0_2 viewModelStoreOwner5 = (l0_2) ((j5.d_2) this.ownerProducer).getValue();
                j factoryOwner5 = null;
                if (viewModelStoreOwner5 instanceof j) {
                    factoryOwner5 = (j) viewModelStoreOwner5;
                }
                j0_2 defaultViewModelProviderFactory9 = factoryOwner5 != null ? factoryOwner5.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory9 != null) {
                    return defaultViewModelProviderFactory9;
                }
                j0_2 defaultViewModelProviderFactory10 = ((MainFragment) this.fragment).getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory10;
        }
    }
}
