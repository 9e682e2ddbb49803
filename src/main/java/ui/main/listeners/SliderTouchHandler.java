/*
 * Touch listener whose only effect is on the drawer's interception flag. It never consumes an
 * event, so the slider still handles each touch.
 */
package ui.main.listeners;

import android.view.MotionEvent;
import android.view.View;

import databinding.MainBinding;

/** Keeps the drawer from taking a drag that starts on the RSSI slider. */
public final class SliderTouchHandler implements View.OnTouchListener {
    public final int kind;
    public final MainBinding binding;

    public SliderTouchHandler(int kind, MainBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // DOWN and MOVE pass true and keep the drawer out. UP and CANCEL pass false, which ends
        // the hold.
        binding.drawer.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        return false;
    }
}
