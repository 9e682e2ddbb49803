/*
 * Drives the address-linking screen. onBindingCreated reads userId and token from the arguments
 * and wires the scan and enter-code buttons. It observes the QrHintViewModel's result and error,
 * then starts the hint animation once layout has placed the views. A typed code goes through
 * sendLink to the view model's submit with the same userId and token. A granted permission request
 * with code 1 navigates to the camera screen with both values. dialog and dialogBinding belong to
 * the code dialog, which onDestroyView dismisses before it drops the binding.
 */
package by.garrador.homeid.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import app.auth.ui.BindingFragment;
import app.auth.ui.EditorActionListener;
import app.auth.ui.HintAnimationLoopKt;
import app.auth.ui.QrHintActionListener;
import app.auth.ui.QrHintDialogDismissListener;
import app.auth.ui.QrHintDialogShowListener;
import app.auth.ui.QrHintFragmentArgs;
import app.auth.ui.QrHintResponseHandler;
import app.auth.ui.TextChangeWatcher;
import app.auth.ui.ViewModelFactoryProvider;
import app.databinding.LinkCodeDialogBinding;
import app.databinding.QrHintBinding;
import app.navigation.DeferredProvider;
import app.navigation.ObserverWrapper;
import app.viewmodel.QrHintViewModel;
import by.garrador.homeid.R;
import by.garrador.homeid.model.request.LinkRequest;
import delegate.ViewModelStoreProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Address linking: an animated hint, the way on to the QR camera (after the CAMERA permission) and
 * a dialog in which the link code is typed by hand.
 */
public final class QrHintFragment extends BindingFragment<QrHintBinding> {
    /**
     * The code dialog once it has been shown; kept so onDestroyView can dismiss it.
     */
    public AlertDialog dialog;
    /**
     * Set each time the dialog is built and cleared in onDestroyView; sendLink reads the typed
     * code from it.
     */
    public LinkCodeDialogBinding dialogBinding;
    /**
     * userId and token are copied from the navigation arguments in onBindingCreated; they go with
     * each link request and on to the camera screen.
     */
    public long userId;
    public String token;
    public final ViewModelLazy viewModel;

    /**
     * The view model is found lazily through the same DeferredProvider chain, and it is only
     * created on the first getValue in onBindingCreated.
     */
    public QrHintFragment() {
        DeferredProvider provider = new DeferredProvider(7, this);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DeferredProvider(8, provider));
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(QrHintViewModel.class),
                new ViewModelStoreProvider(1, lazy), new ViewModelFactoryProvider(this, lazy, 3),
                new ViewModelStoreProvider(2, lazy));
    }

    /** Links the code typed in the dialog. */
    public static void sendLink(QrHintFragment fragment) {
        // String.valueOf turns the Editable into the typed text; with no dialog binding or input,
        // the request carries the text "null".
        LinkCodeDialogBinding dialogBinding = fragment.dialogBinding;
        TextInputEditText input = dialogBinding != null ? dialogBinding.input : null;
        ((QrHintViewModel) fragment.viewModel.getValue()).submit(fragment.userId, fragment.token,
                new LinkRequest(String.valueOf(input != null ? input.getText() : null)));
    }

    /**
     * Moves a view x and y pixels from its laid-out place over 500 ms and returns the animator, so
     * callers can chain further settings.
     */
    public static ViewPropertyAnimator animateTranslation(QrHintFragment fragment, View view, int x, int y) {
        return view.animate().translationX(x).translationY(y).setDuration(500L);
    }

    /**
     * Fades a view to the given alpha over duration milliseconds.
     */
    public static ViewPropertyAnimator animateAlpha(QrHintFragment fragment, View view, float alpha, long duration) {
        return view.animate().alpha(alpha).setDuration(duration);
    }

    @Override
    public final QrHintBinding createBinding() {
        return QrHintBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onBindingCreated(QrHintBinding qrHintBinding) {
        // requireArguments throws if the fragment was opened without arguments.
        QrHintFragmentArgs args = QrHintFragmentArgs.fromBundle(requireArguments());
        userId = args.userId;
        token = args.token;
        qrHintBinding.scanButton.setOnClickListener(new QrHintActionListener(this, 0));
        qrHintBinding.enterCodeButton.setOnClickListener(view -> showLinkDialog());
        QrHintViewModel linkViewModel = (QrHintViewModel) viewModel.getValue();
        // Result and error are each handled by QrHintResponseHandler, told apart by kind 0 or 1,
        // and both stop with the view's lifecycle.
        linkViewModel.linkResult().observe(getViewLifecycleOwner(), new ObserverWrapper(3, new QrHintResponseHandler(this, 0)));
        linkViewModel.error().observe(getViewLifecycleOwner(), new ObserverWrapper(3, new QrHintResponseHandler(this, 1)));
        // The hint: the phone moves onto the code, once laid out, every round until the view goes.
        qrHintBinding.root.post(() -> {
            // Posting runs this after layout, when getX and getWidth hold real values; before
            // layout the width is still 0.
            View phone = qrHintBinding.linkImage;
            View frame = qrHintBinding.frame;
            // This is the offset that puts the phone's center on the frame's center, frame center
            // minus phone center, cut to an int. Example: a frame at x 300 with width 200 (center
            // 400) and a phone at x 40 with width 120 (center 100) give centerX 300.
            int centerX = (int) (frame.getX() + frame.getWidth() / 2f - phone.getX() - phone.getWidth() / 2f);
            int centerY = (int) (frame.getY() + frame.getHeight() / 2f - phone.getY() - phone.getHeight() / 2f);
            // The loop runs in the view's lifecycle scope, so it is cancelled with the view; the
            // offsets are computed once and not redone on later layouts.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> HintAnimationLoopKt.hintAnimationLoop(scope, this, centerX, centerY, continuation));
        });
    }

    /**
     * Each call inflates a new binding and a new dialog and overwrites both fields.
     */
    private void showLinkDialog() {
        dialogBinding = LinkCodeDialogBinding.inflate(getLayoutInflater());
        dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.link_code_dialog_title))
                .setView(dialogBinding.container)
                .setPositiveButton(getString(R.string.link_code_dialog_ok), null)
                .setNegativeButton(getString(R.string.auth_cancel), null)
                .setBackground(requireContext().getDrawable(R.drawable.dialog_background))
                .create();
        // The show listener is attached before show(), so it is called for this first showing.
        dialog.setOnShowListener(new QrHintDialogShowListener(this));
        dialog.setOnDismissListener(new QrHintDialogDismissListener(this));
        dialogBinding.input.setOnEditorActionListener(new EditorActionListener(this, 1));
        dialogBinding.input.addTextChangedListener(new TextChangeWatcher(2, this));
        dialog.show();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 with its first result granted moves on; a denial, or an empty result
        // from a cancelled request, keeps this screen.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Bundle arguments = new Bundle();
            // The camera screen receives the same userId and token under these keys.
            arguments.putLong("userId", userId);
            arguments.putString("token", token);
            NavHostFragment.findNavController(this).navigate(R.id.action_qrHintFragment_to_qrCameraFragment, arguments);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed so its window does not outlive the view; after that the binding
        // is dropped and a later sendLink finds none.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialogBinding = null;
    }
}
