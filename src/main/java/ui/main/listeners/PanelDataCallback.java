/*
 * Handles results of MainFragment's requests by kind. Kind 0 stores the homeowners association
 * name and logo and redraws them when they change. Kind 1 applies feature flags. Kind 2 migrates
 * preferences from version 1, stores every panel, saves the master panel's guest door code and
 * subscribes to push topics. Any other value shows a request result and tints the status card.
 * Each branch reads and writes AppState.prefs and calls back into the fragment with the binding
 * given at construction.
 */
package ui.main.listeners;

import by.garrador.homeid.R;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import api.ResultCode;
import api.ApiResult;
import api.ApiSuccess;
import storage.AppState;
import by.garrador.homeid.fragment.main.MainFragment;
import by.garrador.homeid.model.response.FeatureResponse;
import by.garrador.homeid.model.response.HomeownersAssociationsResponse;
import by.garrador.homeid.model.response.Panel;
import by.garrador.homeid.model.response.PanelRole;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.Gson;
import databinding.MainBinding;
import databinding.MainContentBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result callbacks for MainFragment.
 */
public final class PanelDataCallback implements Function1<Object, Unit> {

    /**
     * 0 handles the association, 1 the features, 2 the panels, and any other value a request
     * result.
     */
    public final int kind;
    public final MainBinding binding;
    public final MainFragment fragment;

    /**
     * The two-argument constructor always builds the features handler, kind 1.
     */
    public PanelDataCallback(MainBinding binding, MainFragment fragment){
        kind = 1;
        this.binding = binding;
        this.fragment = fragment;
    }

    public PanelDataCallback(MainFragment fragment, MainBinding binding, int kind){
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (kind) {
            // Any result that is not ApiSuccess is ignored, and stored values stay as they are.
            case 0 -> {
                ApiResult it = (ApiResult) value;
                Intrinsics.checkNotNullParameter(it, "it");
                // Store data from HOA
                if (it instanceof ApiSuccess) {
                    // Get HomeownersAssociation name and logo for panel
                    HomeownersAssociationsResponse association =
                            (HomeownersAssociationsResponse) ((ApiSuccess) it).data;
                    String curHomeownersAssociation = association.getHomeownersAssociation();
                    SharedPreferences prevSp = AppState.prefs;
                    if (prevSp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // With no stored name the previous value is null, so the first non-null name
                    // counts as a change. A null name with nothing stored is no change, and
                    // nothing is written.
                    String prevHomeownersAssociation = prevSp.getString("HOMEOWNERS_ASSOCIATION",null);
                    if (!Intrinsics.areEqual(curHomeownersAssociation, prevHomeownersAssociation)){
                       // Save new HomeownersAssociation to preferences
                       SharedPreferences sp = AppState.prefs;
                       if (sp == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("prefs");
                           throw null;
                       }
                       SharedPreferences.Editor editor = sp.edit();
                       // Writing a null name removes the key, because putString with null acts as
                       // remove.
                       editor.putString("HOMEOWNERS_ASSOCIATION", curHomeownersAssociation);
                       editor.apply();
                      // Update the screen
                      fragment.setHomeownersAssociationText(binding, curHomeownersAssociation, true);
                    }

                    // The logo follows the same rule as the name: it is written and redrawn only
                    // when it differs from the stored value.
                    String homeownersLogo = association.getLogo();
                    SharedPreferences prevLogoSp = AppState.prefs;
                    if (prevLogoSp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    String prevLogo = prevLogoSp.getString("HOMEOWNERS_LOGO",null);
                    if (!Intrinsics.areEqual(homeownersLogo, prevLogo)){
                        // A new logo was detected. Store new logo to preferences
                        SharedPreferences sp = AppState.prefs;
                        if (sp == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("HOMEOWNERS_LOGO", homeownersLogo);
                        editor.apply();
                        // Update the screen
                    fragment.setHomeownersLogo(this.binding, homeownersLogo);
                    }
                }
                return Unit.INSTANCE;
            }
             case 1 -> {
                 // One flag drives both the section's visibility and the stored
                 // IS_BLE_AUTH_AVAILABLE, so the screen and the preferences agree.
                 FeatureResponse features = (FeatureResponse) value;
                 // Show or hide the Bluetooth section depending on the feature
                 binding.bleAuthLayout.setVisibility(features.getBluetoothFeatureAvailable() ? View.VISIBLE : View.GONE);
                 // Bluetooth auth feature is available. Store the arg into
                 // shared preferences. It will be used to show different UI on the Main screen
                 SharedPreferences sp = AppState.prefs;
                 if (sp == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("prefs");
                     throw null;
                 }
                 SharedPreferences.Editor editor = sp.edit();
                 editor.putBoolean("IS_BLE_AUTH_AVAILABLE", features.getBluetoothFeatureAvailable());
                 editor.apply();
                 SharedPreferences sp2 = AppState.prefs;
                 if (sp2 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("prefs");
                     throw null;
                 }
                 SharedPreferences.Editor editor1 = sp2.edit();
                 editor1.putBoolean("IS_CAMERAS_AVAILABLE", features.getCamerasFeatureAvailable());
                 editor1.apply();
                 // Called after both flags are applied, so it sees the new IS_CAMERAS_AVAILABLE.
                 fragment.checkCamerasAvailabilityState();
                 return Unit.INSTANCE;
              }
              case 2 -> {
                  Panel[] result = (Panel[]) value;
                  // Migrate PREF_VERSION
                  if (AppState.prefs.getInt("PREF_VERSION",1) == 1) {
                      Intrinsics.checkNotNull(result);
                      // Without a saved PANEL_ID nothing is migrated and PREF_VERSION is not
                      // raised, so this check runs again on the next panel result.
                      if (AppState.prefs.getLong("PANEL_ID", -1) != -1) { // main panel ID has been saved
                          // Make PUSH_TOKEN_PREF => PUSH_TOKEN
                          String pushTokenVal = AppState.prefs.getString("PUSH_TOKEN_PREF", null);
                          if (pushTokenVal != null) { // Push token has been saved
                              // Copy the push token
                              SharedPreferences.Editor editor = AppState.prefs.edit();
                              editor.putString("PUSH_TOKEN", pushTokenVal);
                              editor.apply();
                          }
                          // Make IS_BLE_AUTH_AVAILABLE_ENABLED  => IS_BLE_AUTH_AVAILABLE
                          if (AppState.prefs.contains("IS_BLE_AUTH_AVAILABLE_ENABLED")) {
                              boolean isBleAuthAvailableEnabled = AppState.prefs.getBoolean("IS_BLE_AUTH_AVAILABLE_ENABLED", false);
                              SharedPreferences.Editor editor = AppState.prefs.edit();
                              editor.putBoolean("IS_BLE_AUTH_AVAILABLE", isBleAuthAvailableEnabled);
                              editor.apply();
                          }
                          // Make Panel[] => LINK_INFO
                          Gson gson = new Gson();
                          SharedPreferences.Editor editor = AppState.prefs.edit();
                          // LINK_INFO is written here and again below for every call, so the
                          // migrated value is the same panel list.
                          editor.putString("LINK_INFO", gson.toJson(result));
                          editor.apply();
                          // Remove obsolete settings
                          SharedPreferences.Editor editor2 = AppState.prefs.edit();
                          editor2.remove("PUSH_TOKEN_PREF");
                          editor2.remove("DOOR_CODE");
                          editor2.remove("APARTMENT_NUMBER");
                          editor2.remove("APARTMENT_ID");
                          editor2.remove("ADDRESS_CITY");
                          editor2.remove("ADDRESS_STREET");
                          editor2.remove("ADDRESS_BUILDING");
                          editor2.remove("ADDRESS_ENTRANCE");
                          editor2.remove("BLE_SERVICE_UUID");
                          editor2.remove("BLE_RSSI");
                          editor2.remove("BLE_ADVERTISING_NAME");
                          editor2.apply();
                          // Raise PREF_VERSION
                          SharedPreferences.Editor editor1 = AppState.prefs.edit();
                          // Raising the version to 2 makes every later call skip the migration.
                          editor1.putInt("PREF_VERSION", 2);
                          editor1.apply();
                      }
                  }

                  // Store ALL panels to preferences
                  Intrinsics.checkNotNull(result);
                  SharedPreferences.Editor editor = AppState.prefs.edit();
                  Gson gson = new Gson();
                  editor.putString("LINK_INFO", gson.toJson(result));
                  editor.apply();
                  Panel panel=null;
                  // The first MASTER panel is used. With none, guestDoorCode is null, and
                  // putString(null) then removes GUEST_DOOR_CODE.
                  for (Panel candidate : result) {
                      if (candidate.getPanelRole()  == PanelRole.MASTER) {
                          panel=candidate;
                          break;
                      }
                  }
                  String guestDoorCode = (panel != null ? panel.getGuestDoorCode() : null);
                 //Save guest door code to the preferences
                  SharedPreferences.Editor editor1 = AppState.prefs.edit();
                  editor1.putString("GUEST_DOOR_CODE", guestDoorCode);
                  editor1.apply();
                  // Runs after LINK_INFO and GUEST_DOOR_CODE are applied, so the fragment reads
                  // the new panel data.
                  fragment.checkLinksInfoState(binding);
                  // Check if already subscribed for Firebase notifications
                  boolean isFirebaseSubscribed = AppState.prefs.getBoolean("IS_FIREBASE_SUBSCRIBED", false);
                  Log.d("MainFragment", "isFirebaseSubscribed=" + isFirebaseSubscribed);
                  if (!isFirebaseSubscribed) {
                      Panel mainPanel = AppState.getMainPanel();
                      // With no main panel there is no apartment id, so no subscription is made.
                      if (mainPanel != null) {
                          long apartmentId = mainPanel.getApartmentId();
                          Log.d("MainFragment", "apartmentId = apartment_" + apartmentId);
                          String topic = "apartment_" + apartmentId;
                          TopicSubscribedHandler subscribedHandler = new TopicSubscribedHandler(0, binding);
                          Intrinsics.checkNotNullParameter(topic, "apartmentId");
                          Task<Void> topicTask = FirebaseMessaging.getInstance().subscribeToTopic(topic);
                          // The topic task is not awaited here. Its completion goes to the
                          // TopicSubscribedHandler built above.
                          topicTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> subscribedHandler.onSubscribed());
                      }
                  }
                  return Unit.INSTANCE;
              }
              default -> {
                  ApiResult it = (ApiResult) value;
                  Intrinsics.checkNotNullParameter(it, "it");
                  // The request state is shown before the card colour is chosen, so it is shown
                  // even if the check below throws.
                  fragment.showRequestState(it);
                  // An ApiResult that is neither ApiSuccess nor ResultCode throws
                  // NoWhenBranchMatchedException, after showRequestState has already run.
                  boolean isSuccess = it instanceof ApiSuccess;
                  // Tint the status card according to the result
                  MainContentBinding statusCardBinding = this.binding.content;
                  if (isSuccess) {
                      MaterialCardView card = (MaterialCardView) statusCardBinding.mainDoorCard;
                      // The colour job runs only while the fragment is at least STARTED: success
                      // uses R.color.success and ResultCode uses R.color.error.
                      LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new CardColorJob(card, R.color.success, null));
                  } else {
                      if (!(it instanceof ResultCode)) {
                          throw new NoWhenBranchMatchedException();
                      }
                      MaterialCardView card = (MaterialCardView) statusCardBinding.mainDoorCard;
                      LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new CardColorJob(card, R.color.error, null));
                  }
                  return Unit.INSTANCE;
              }
        }
    }
}
