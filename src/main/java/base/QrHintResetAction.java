package base;

import app.databinding.QrHintBinding;
import by.garrador.homeid.fragment.QrHintFragment;

/** The last step of a QR hint round (kind 2): the hint views go back to where the round starts. */
public final class QrHintResetAction implements Runnable {
    public final int kind;
    public final QrHintFragment fragment;

    public QrHintResetAction(int kind, QrHintFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        QrHintBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        binding.hintText.setAlpha(0f);
        binding.frame.setAlpha(0f);
        binding.hintImage.setAlpha(0f);
        for (android.view.View view : new android.view.View[]{binding.linkImage, binding.frame, binding.hintImage}) {
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }
    }
}
