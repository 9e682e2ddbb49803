package by.garrador.homeid.fragment;

import auth.BleAuthController;

import C1.s;

import delegate.ViewModelStoreProvider;

import app.navigation.DeferredProvider;
import app.navigation.ObserverWrapper;

import binding.QrCameraBinding;

import app.auth.ui.BindingFragment;
import app.auth.ui.FragmentClickListener;
import app.auth.ui.LifecycleRepeatCollector;
import app.auth.ui.QrCameraFragmentArgs;
import app.auth.ui.QrLinkResultHandler;
import app.auth.ui.ViewModelFactoryProvider;

import android.os.Bundle;
import android.support.v4.media.session.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.c0_2;

import app.viewmodel.QrHintViewModel;

import by.garrador.homeid.R;
import by.garrador.homeid.model.request.LinkRequest;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.textfield.TextInputEditText;

import i.h_2;

import j5.d_2;
import j5.e_2;

import w5.n_2;

import F5.x_2;

public final class QrCameraFragment extends BindingFragment<QrCameraBinding> {
    public Y0.i_2 codeScanner;
    public BleAuthController binding2;
    /**
     * -1 until onBindingCreated reads "userId" from the arguments.
     */
    public long userId = -1L;
    public String token;
    public h_2 dialog;
    public final s linkViewModel$delegate;

    public QrCameraFragment() {
        DeferredProvider provider = new DeferredProvider(5, this);
        d_2 lazy = b_2.n(e_2.NONE, new DeferredProvider(6, provider));
        linkViewModel$delegate = new s(n_2.a(QrHintViewModel.class),
                new ViewModelStoreProvider(5, lazy), new ViewModelFactoryProvider(this, lazy, 2),
                new ViewModelStoreProvider(6, lazy));
    }

    /**
     * Uses the userId and token read in onBindingCreated. Without a token it stops before any
     * request is made.
     */
    public static final void submitLink(QrCameraFragment qrCameraFragment, TextInputEditText textInputEditText) {
        QrHintViewModel viewModel = (QrHintViewModel) qrCameraFragment.linkViewModel$delegate.getValue();
        long userId = qrCameraFragment.userId;
        String token = qrCameraFragment.token;
        if (token == null) {
            w5.i_2.l("token");
            throw null;
        }
        // String.valueOf turns a null field or null text into the string "null", so a request is
        // always built.
        viewModel.link(userId, token,
                new LinkRequest(String.valueOf(textInputEditText != null ? textInputEditText.getText() : null)));
    }

    @Override
    public final E0.a_2 createBinding() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.qr_camera, null, false);
        int id = R.id.btn_input;
        Button button = (Button) C3.b_2.l(view, R.id.btn_input);
        if (button != null) {
            id = R.id.code_scanner_view;
            CodeScannerView codeScannerView = (CodeScannerView) C3.b_2.l(view, R.id.code_scanner_view);
            if (codeScannerView != null) {
                return new QrCameraBinding((FrameLayout) view, button, codeScannerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindingCreated(E0.a_2 viewBinding) {
        QrCameraBinding qrCameraBinding = (QrCameraBinding) viewBinding;
        // Inflated fresh for every view and released in onDestroyView.
        binding2 = BleAuthController.inflate(getLayoutInflater());
        qrCameraBinding.button.setOnClickListener(new FragmentClickListener(3, this));
        Bundle arguments = requireArguments();
        w5.i_2.e(arguments, "requireArguments(...)");
        // Set before any read so the bundle can unparcel values with the app's classes.
        arguments.setClassLoader(QrCameraFragmentArgs.class.getClassLoader());
        // Both "userId" and "token" are required. A missing key or a null token throws before any
        // field is changed.
        if (!arguments.containsKey("userId")) {
            throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
        }
        long userIdArgument = arguments.getLong("userId");
        if (!arguments.containsKey("token")) {
            throw new IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue");
        }
        String string = arguments.getString("token");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
        }

        // Fields change only after every argument check passes.
        token = string;
        userId = userIdArgument;

        FragmentActivity activity = requireActivity();
        w5.i_2.e(activity, "requireActivity(...)");
        // Needs the activity and this view's scanner view, so a new scanner is made for each view.
        codeScanner = new Y0.i_2(activity, qrCameraBinding.codeScannerView);

        x_2.k(c0_2.g(this), null, null, new LifecycleRepeatCollector(this, null), 3);
        ((QrHintViewModel) linkViewModel$delegate.getValue()).linkResult().e(getViewLifecycleOwner(), new ObserverWrapper(3, new QrLinkResultHandler(this, 0)));
        ((QrHintViewModel) linkViewModel$delegate.getValue()).error().e(getViewLifecycleOwner(), new ObserverWrapper(3, new QrLinkResultHandler(this, 1)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding2 = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // codeScanner exists only after onBindingCreated. A pause before that stops here.
        Y0.i_2 codeScanner2 = codeScanner;
        if (codeScanner2 == null) {
            w5.i_2.l("codeScanner");
            throw null;
        }
        if (codeScanner2.r) {
            if (codeScanner2.x && codeScanner2.r && codeScanner2.x) {
                codeScanner2.e.removeCallback(codeScanner2.f);
                codeScanner2.i(false);
            }
            codeScanner2.b();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Y0.i_2 codeScanner2 = codeScanner;
        if (codeScanner2 != null) {
            // Runs on every resume, paired with the release in onPause.
            codeScanner2.g();
        } else {
            w5.i_2.l("codeScanner");
            throw null;
        }
    }
}
