/*
 * Runs one stage of the QR hint animation, and each stage sets the next one as its animator's end
 * action, so a single run of step 0 plays the whole chain. Step 0 fades the hint text in over 300
 * ms, 1 waits 300 ms, and 2 fades the frame and hint image in and the hint text out over 500 ms.
 * Step 3 waits 300 ms, and the last step moves the link image, frame and hint image using startX
 * and startY before QrHintResetAction 2 runs. Every stage reads fragment.binding again and ends
 * the chain when it is null.
 */
package app.auth.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import by.garrador.homeid.fragment.QrHintFragment;

import app.databinding.QrHintBinding;

import base.QrHintResetAction;

public final class QrHintAnimationStep implements Runnable {
    /**
     * 0 to 3 select the early stages; any other value runs the final translation.
     */
    public final int step;
    public final QrHintFragment fragment;
    /**
     * startX and startY are passed unchanged from stage to stage and used only by the final step.
     */
    public final int startX;
    public final int startY;

    @Override // java.lang.Runnable
    public final void run() {
        switch (step) {
            case 0: {
                QrHintFragment fragment = this.fragment;
                QrHintBinding binding = fragment.binding;
                if (binding != null) {
                    // The next stage is attached to the animator that animateAlpha returns, so
                    // step 1 begins when this fade ends.
                    ViewPropertyAnimator animator = QrHintFragment.animateAlpha(fragment, binding.hintText, 1.0f, 300L)
                            .withEndAction(new QrHintAnimationStep(fragment, this.startX, this.startY, 1));
                    if (animator != null) {
                        animator.start();
                    }
                }
                return;
            }
            case 1: {
                QrHintFragment fragment = this.fragment;
                QrHintBinding binding = fragment.binding;
                if (binding != null) {
                    View hintText = binding.hintText;
                    if (hintText != null) {
                        // Pause while the hint text stays visible
                        ViewPropertyAnimator animator = hintText.animate();
                        if (animator != null) {
                            // The animator changes no property, so its 300 ms duration only times
                            // the start of step 2.
                            ViewPropertyAnimator duration = animator.setDuration(300L);
                            if (duration != null) {
                                ViewPropertyAnimator withEnd = duration.withEndAction(new QrHintAnimationStep(fragment, this.startX, this.startY, 2));
                                if (withEnd != null) {
                                    withEnd.start();
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                QrHintFragment fragment = this.fragment;
                QrHintBinding binding = fragment.binding;
                if (binding != null) {
                    // The three 500 ms fades run together; only the hint image's fade carries step
                    // 3, so the end of that fade starts the next stage.
                    QrHintFragment.animateAlpha(fragment, binding.frame, 1.0f, 500L);
                }
                if (binding != null) {
                    QrHintFragment.animateAlpha(fragment, binding.hintText, 0.0f, 500L);
                }
                if (binding != null) {
                    ViewPropertyAnimator animator = QrHintFragment.animateAlpha(fragment, binding.hintImage, 1.0f, 500L)
                            .withEndAction(new QrHintAnimationStep(fragment, this.startX, this.startY, 3));
                    if (animator != null) {
                        animator.start();
                    }
                }
                return;
            }
            case 3: {
                QrHintFragment fragment = this.fragment;
                QrHintBinding binding = fragment.binding;
                if (binding != null) {
                    View hintImage = binding.hintImage;
                    if (hintImage != null) {
                        // Pause while the hint image stays visible
                        ViewPropertyAnimator animator = hintImage.animate();
                        if (animator != null) {
                            ViewPropertyAnimator duration = animator.setDuration(300L);
                            if (duration != null) {
                                ViewPropertyAnimator withEnd = duration.withEndAction(new QrHintAnimationStep(fragment, this.startX, this.startY, 4));
                                if (withEnd != null) {
                                    withEnd.start();
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                QrHintFragment fragment = this.fragment;
                QrHintBinding binding = fragment.binding;
                int startX = this.startX;
                int startY = this.startY;
                if (binding != null) {
                    QrHintFragment.animateTranslation(fragment, binding.linkImage, startX, startY);
                }
                if (binding != null) {
                    QrHintFragment.animateTranslation(fragment, binding.frame, startX, startY);
                }
                if (binding != null) {
                    // The hint image's animator carries the final action, so QrHintResetAction 2 runs
                    // once this translation ends.
                    ViewPropertyAnimator animator = QrHintFragment.animateTranslation(fragment, binding.hintImage, startX, startY)
                            .withEndAction(new QrHintResetAction(2, fragment));
                    if (animator != null) {
                        animator.start();
                    }
                }
                return;
            }
        }
    }

    /**
     * Note the argument order: step comes last, after the offsets.
     */
    public QrHintAnimationStep(QrHintFragment fragment, int startX, int startY, int step) {
        this.step = step;

        this.fragment = fragment;
        this.startX = startX;
        this.startY = startY;
    }
}
