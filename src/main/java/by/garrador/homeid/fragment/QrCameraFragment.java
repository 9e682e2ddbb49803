/*
 * Scans QR codes with a CodeScanner and links a code through QrHintViewModel, using a user ID and
 * token taken from the fragment's arguments. onBindingCreated must run first. It reads and checks
 * both arguments, builds the scanner over the binding's scanner view, launches a collector tied to
 * the view lifecycle, and observes the model's link-result and error streams. onResume starts the
 * camera preview and onPause releases it; both require the scanner to exist. submitLink sends a
 * typed code together with the stored ID and token.
 */
package by.garrador.homeid.fragment;

import app.databinding.LinkCodeDialogBinding;

import androidx.lifecycle.ViewModelLazy;

import delegate.ViewModelStoreProvider;

import app.navigation.DeferredProvider;
import app.navigation.ObserverWrapper;

import app.databinding.QrCameraBinding;

import app.auth.ui.BindingFragment;
import app.auth.ui.FragmentClickListener;
import app.auth.ui.LifecycleRepeatCollectorKt;
import app.auth.ui.QrCameraFragmentArgs;
import app.auth.ui.QrLinkResultHandler;
import app.auth.ui.ViewModelFactoryProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.viewmodel.QrHintViewModel;

import by.garrador.homeid.R;
import by.garrador.homeid.model.request.LinkRequest;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AlertDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.viewbinding.ViewBindings;

public final class QrCameraFragment extends BindingFragment<QrCameraBinding> {
    /**
     * Set in onBindingCreated; onResume and onPause throw if it is still null.
     */
    public CodeScanner codeScanner;
    /**
     * Inflated again for each new view and cleared in onDestroyView.
     */
    public LinkCodeDialogBinding dialogBinding;
    /**
     * Stays -1 until onBindingCreated reads the userId argument.
     */
    public long userId = -1L;
    /**
     * Null until onBindingCreated copies the token argument; submitLink throws if called before
     * then.
     */
    public String token;
    public AlertDialog dialog;
    /**
     * Created on the first getValue call. Its store owner comes from a lazy using
     * LazyThreadSafetyMode.NONE, so that first access takes no lock.
     */
    public final ViewModelLazy linkViewModel;

    public QrCameraFragment() {
        DeferredProvider provider = new DeferredProvider(5, this);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DeferredProvider(6, provider));
        linkViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(QrHintViewModel.class),
                new ViewModelStoreProvider(5, lazy), new ViewModelFactoryProvider(this, lazy, 2),
                new ViewModelStoreProvider(6, lazy));
    }

    /**
     * A static helper that takes the fragment explicitly. It reads the ID and token stored by
     * onBindingCreated and wraps the field's current text in a LinkRequest.
     */
    public static final void submitLink(QrCameraFragment fragment, TextInputEditText input) {
        QrHintViewModel viewModel = (QrHintViewModel) fragment.linkViewModel.getValue();
        long userId = fragment.userId;
        String token = fragment.token;
        if (token == null) {
            // Kotlin's helper throws UninitializedPropertyAccessException here, so the next line
            // is never reached.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("token");
            throw null;
        }
        // When the field is non-null, String.valueOf turns its Editable into the text that is
        // sent, without trimming it.
        viewModel.submit(userId, token,
                new LinkRequest(String.valueOf(input != null ? input.getText() : null)));
    }

    @Override
    public final QrCameraBinding createBinding() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.qr_camera, null, false);
        // id records the view being looked up, so the exception names the one that is missing. For
        // example, it names R.id.code_scanner_view when only the button was found.
        int id = R.id.btn_input;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_input);
        if (button != null) {
            id = R.id.code_scanner_view;
            CodeScannerView codeScannerView = (CodeScannerView) ViewBindings.findChildViewById(view, R.id.code_scanner_view);
            if (codeScannerView != null) {
                return new QrCameraBinding((FrameLayout) view, button, codeScannerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindingCreated(QrCameraBinding qrCameraBinding) {
        // Inflated from this fragment's inflater each time a view is created, before the
        // enter-code click listener is attached.
        dialogBinding = LinkCodeDialogBinding.inflate(getLayoutInflater());
        qrCameraBinding.enterCodeButton.setOnClickListener(new FragmentClickListener(3, this));
        Bundle arguments = requireArguments();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(arguments, "requireArguments(...)");
        // The Bundle is given this class loader before any values are read from it.
        arguments.setClassLoader(QrCameraFragmentArgs.class.getClassLoader());
        // Checked explicitly because getLong returns 0 for an absent key, which could not be told
        // apart from a real ID of 0.
        if (!arguments.containsKey("userId")) {
            throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
        }
        long userIdArgument = arguments.getLong("userId");
        if (!arguments.containsKey("token")) {
            throw new IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue");
        }
        String tokenArgument = arguments.getString("token");
        // A key that is present but holds a null value is also rejected.
        if (tokenArgument == null) {
            throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
        }

        // The fields are assigned only after both arguments pass their checks, so a failed check
        // leaves the earlier values in place.
        token = tokenArgument;
        userId = userIdArgument;

        FragmentActivity activity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // The scanner needs the host activity, so this works only while the fragment is attached;
        // requireActivity throws otherwise.
        codeScanner = new CodeScanner(activity, qrCameraBinding.codeScannerView);

        // Launched in the view lifecycle's scope, so the collector is cancelled when the view is
        // destroyed and launched again for the next view.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LifecycleRepeatCollectorKt.lifecycleRepeatCollector(this, continuation));
        ((QrHintViewModel) linkViewModel.getValue()).linkResult().observe(getViewLifecycleOwner(), new ObserverWrapper(3, new QrLinkResultHandler(this, 0)));
        ((QrHintViewModel) linkViewModel.getValue()).error().observe(getViewLifecycleOwner(), new ObserverWrapper(3, new QrLinkResultHandler(this, 1)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps the old dialog views from outliving the fragment's view.
        dialogBinding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (codeScanner == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("codeScanner");
            throw null;
        }
        // Frees the camera while the screen is not in the foreground; onResume starts the preview
        // again.
        codeScanner.releaseResources();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (codeScanner != null) {
            // Restarts scanning each time the fragment returns to the foreground.
            codeScanner.startPreview();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("codeScanner");
            throw null;
        }
    }
}
