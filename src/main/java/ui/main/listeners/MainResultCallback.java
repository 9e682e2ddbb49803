/*
 * Routes results for MainFragment by kind. Kind 0 starts a row-colour job, 1 saves the camera
 * list, 2 unsubscribes from push topics and clears preferences, and any other value saves a guest
 * door code. Every branch writes to AppState.prefs, then hands the outcome back to the fragment,
 * either through its methods or through navigation.
 */
package ui.main.listeners;

import by.garrador.homeid.R;

import navigation.SafeNavigation;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import api.ApiResult;
import api.ApiSuccess;
import storage.AppState;
import by.garrador.homeid.fragment.main.MainFragment;
import by.garrador.homeid.model.response.Camera;
import by.garrador.homeid.model.response.GuestDoorCodeResponse;
import by.garrador.homeid.model.response.Panel;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.gson.Gson;
import databinding.MainBinding;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Result callbacks for MainFragment.
 */
public final class MainResultCallback implements Function1<Object, Unit> {
    public final int kind;
    public final MainFragment fragment;

    public MainResultCallback(MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object value) {
        // kind picks the handler: 0 launches a job with a view-model result, 1 stores cameras, 2
        // unsubscribes and clears preferences, and any other value handles a guest door code
        // result. value must have the type that kind expects, or the cast fails.
        switch (kind) {
            case 0 -> {
                Triple viewModelResult = (Triple) value;
                Intrinsics.checkNotNullParameter(viewModelResult, "viewModelResult");
                // launchWhenStarted runs SlaveRowColorJob only while the fragment's lifecycle is
                // at least STARTED, and suspends it below that.
                LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new SlaveRowColorJob(viewModelResult, fragment, null));
                return Unit.INSTANCE;
            }
            case 1 -> {
                Camera[] result = (Camera[]) value;
                // A null array throws here, before anything is written.
                Intrinsics.checkNotNull(result);
                // Store camera list to preferences
                Gson gson = new Gson();
                SharedPreferences sp = AppState.prefs;
                if (sp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("CAMERAS", gson.toJson(result));
                editor.apply();
                // Runs after apply(), which updates the in-memory preferences at once, so the
                // fragment already sees the new list.
                fragment.checkCamerasAvailabilityState();
                return Unit.INSTANCE;
            }
            case 2 -> {
                Unit result = (Unit) value;
                Panel panel = AppState.getMainPanel();
                // With no main panel the topic becomes "apartment_null", and that is the name
                // passed to unsubscribe.
                String topic = "apartment_" + (panel != null ? panel.getApartmentId() : null);
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
                SharedPreferences.Editor editor = AppState.prefs.edit();
                // PUSH_TOKEN is the only key kept, so the device's push token survives the wipe.
                String[] keysToExclude = {"PUSH_TOKEN"};
                Map<String, ?> allPrefs = AppState.prefs.getAll();
                Intrinsics.checkNotNullExpressionValue(allPrefs, "getAll(...)");
                // Remove every preference except the excluded keys
                LinkedHashMap prefsToRemove = new LinkedHashMap();
                for (Entry<String, ?> entry : allPrefs.entrySet()) {
                    if (!ArraysKt.contains(keysToExclude, entry.getKey())) {
                        prefsToRemove.put(entry.getKey(), entry.getValue());
                    }
                }
                for (Object entry : prefsToRemove.entrySet()) {
                    editor.remove((String) ((Entry<?, ?>) entry).getKey());
                }
                editor.apply();
                // Navigation runs after apply(), so the next screen reads preferences that are
                // already cleared.
                SafeNavigation.navigate(NavHostFragment.findNavController(fragment), R.id.action_main, null);
                return Unit.INSTANCE;
            }
            default -> {
                ApiResult result = (ApiResult) value;
                Intrinsics.checkNotNull(result);
                GuestDoorCodeResponse response;
                String guestDoorCode = null;
                // A result that is not ApiSuccess leaves guestDoorCode null.
                if (result instanceof ApiSuccess) {
                    // Update guest door code
                    response = (GuestDoorCodeResponse) ((ApiSuccess) result).data;
                    guestDoorCode = response.getGuestDoorCode();
                }
                // A null or empty code is not stored, so the earlier GUEST_DOOR_CODE and its
                // timestamp stay as they were.
                if ((guestDoorCode != null) && !guestDoorCode.isEmpty()) {
                    SharedPreferences sp = AppState.prefs;
                    if (sp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("GUEST_DOOR_CODE", guestDoorCode);
                    editor.apply();
                    // The change time is stored as epoch milliseconds next to the code.
                    long guestDoorCodeChangingTs = System.currentTimeMillis();
                    SharedPreferences sp2 = AppState.prefs;
                    if (sp2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    SharedPreferences.Editor editor2 = sp2.edit();
                    editor2.putLong("LAST_GUEST_DOOR_CODE_CHANGE", guestDoorCodeChangingTs);
                    editor2.apply();
                }
                MainBinding binding = fragment.binding;
                // binding is null once the fragment's view is gone; the result is then saved but
                // not shown.
                if (binding != null) {
                    // The last argument is true only for a null code. An empty code from a
                    // successful response passes "" and false.
                    fragment.setDoorCodes(binding, null, guestDoorCode, guestDoorCode == null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
