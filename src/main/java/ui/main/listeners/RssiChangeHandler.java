/*
 * Slider change listener that writes each RSSI slider value into the text beside it. fromUser is
 * not checked, so values set in code show too.
 */
package ui.main.listeners;

import com.google.android.material.slider.Slider;

import databinding.MainBinding;

/** Shows the RSSI threshold while the slider moves. */
public final class RssiChangeHandler implements Slider.OnChangeListener {
    public final MainBinding binding;

    public RssiChangeHandler(MainBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // The float is cast to int, which truncates it, so 70.6 shows as 70.
        binding.rssiValueText.setText(String.valueOf((int) value));
    }
}
