/*
 * Handles three kinds of callback result, chosen by kind, with first and second holding the
 * objects each kind needs. Kind 0 turns a failed OTP request code into an error on the phone field
 * or a toast. Kind 1 filters panels by level and, for each panel past its minimum interval,
 * launches a request to open the main door. Any other kind passes a value on to an observer, but
 * only while a SingleLiveEvent still has it pending.
 */
package app.auth.ui;

import by.garrador.homeid.R;

import android.content.Context;

import androidx.lifecycle.Observer;

import api.ResultCode;
import app.common.BleAuthController;
import storage.AppState;
import app.databinding.PhoneNumberBinding;
import app.panel.ComponentHolder;
import app.panel.OpenMainDoorKt;
import app.panel.PanelItem;
import app.settings.SyncSettings;
import ui.Toaster;
import app.viewmodel.SingleLiveEvent;
import by.garrador.homeid.fragment.PhoneNumberFragment;
import by.garrador.homeid.model.response.Panel;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

public final class FragmentResultHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke and so fixes what first and second must be: binding and
     * fragment for 0, component holder and Context for 1, SingleLiveEvent and Observer otherwise.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public FragmentResultHandler(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                int code = ((ResultCode) value).code;
                PhoneNumberFragment phoneNumberFragment = (PhoneNumberFragment) this.second;
                // Code -2 is shown as the no-connection toast. Every other code becomes an error
                // on the phone input: 400 a bad number, 406 too many attempts, anything else a
                // generic error.
                if (code != -2) {
                    PhoneNumberBinding phoneNumberBinding = (PhoneNumberBinding) this.first;
                    switch (code) {
                        case 400:
                            phoneNumberBinding.phoneInputLayout.setError(phoneNumberFragment.getString(R.string.error_phone_number));
                            break;
                        case 406:
                            phoneNumberBinding.phoneInputLayout.setError(phoneNumberFragment.getString(R.string.error_too_many_attempts));
                            break;
                        default:
                            phoneNumberBinding.phoneInputLayout.setError(phoneNumberFragment.getString(R.string.error_generic));
                            break;
                    }
                } else {
                    Toaster.show(phoneNumberFragment, R.string.error_no_connection);
                }
                // The fragment's otpSent flag is cleared whichever message was shown.
                phoneNumberFragment.otpSent = false;
                return kotlin.Unit.INSTANCE;
            case 1:
                PanelItem[] panels = (PanelItem[]) value;
                ComponentHolder componentHolder = (ComponentHolder) this.first;
                BleAuthController bleAuthController = (BleAuthController) componentHolder.bleAuthController;
                Context context = (Context) this.second;
                ArrayList<PanelItem> matchingPanels = new ArrayList<>();
                for (PanelItem item : panels) {
                    // Only panels whose level is strictly above the configured cutoff are kept;
                    // with a cutoff of 5, a level of 6 passes and a level of 5 does not.
                    if (item.level > ((SyncSettings) bleAuthController.config).cutoff) {
                        matchingPanels.add(item);
                    }
                }
                for (PanelItem panelItem : matchingPanels) {
                    Date now = new Date();
                    // The controller's state maps a panel id to the Date of its last handled send.
                    LinkedHashMap map = (LinkedHashMap) bleAuthController.state;
                    Date lastSend = (Date) map.get(panelItem.id);
                    // Skip a panel handled within the minimum interval; the others are still due
                    if (lastSend != null && now.getTime() - lastSend.getTime() < ((SyncSettings) bleAuthController.config).minIntervalMillis) {
                        continue;
                    }
                    // With a minimum interval of 30000 ms and a last send 10000 ms ago, the panel
                    // was skipped above; at 30000 ms or more it reaches here and its time is
                    // replaced by now.
                    map.put(panelItem.id, now);
                    OtpResultHandler otpResultHandler = new OtpResultHandler(bleAuthController, context, panelItem);
                    // A stored token and a main panel are both required; without either, this
                    // panel is passed over and the loop moves on to the next.
                    String token = AppState.prefs.getString("TOKEN", null);
                    if (token == null) {
                        continue;
                    }
                    Panel panel = AppState.getMainPanel();
                    if (panel == null) {
                        continue;
                    }
                    // Runs openMainDoor in GlobalScope, so the request is not tied to any screen's
                    // lifecycle; its result goes to the handler, which posts a notification on
                    // success.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OpenMainDoorKt.openMainDoor(panel, token, otpResultHandler, continuation));
                }
                return kotlin.Unit.INSTANCE;
            default:
                // compareAndSet lets exactly one call take the pending value: the first call after
                // it is set delivers it to the observer, and later calls find false and drop it.
                if (((SingleLiveEvent) this.first).pending.compareAndSet(true, false)) {
                    ((Observer) this.second).onChanged(value);
                    break;
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
