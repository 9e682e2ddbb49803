/*
 * Saves a referrer built from a Bundle into Preferences together with the time it was saved. It
 * later reports whether a referrer exists and whether it has outlived the configured expiry.
 */
package app.measurement.internal;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Set;

public final class ReferrerStore {
  public final MeasurementApp app;

  public ReferrerStore(MeasurementApp app) {
    this.app = app;
  }

  public void storeReferrer(String origin, Bundle bundle) {
    Scheduler scheduler = app.scheduler;
    MeasurementApp.checkComponent(scheduler);
    scheduler.checkOnWorkerThread();
    if (app.isDisabled()) {
      return;
    }
    String referrer;
    // An empty bundle yields no referrer, so nothing is written and any earlier value stays.
    if (bundle.isEmpty()) {
      referrer = null;
    } else {
      if (origin.isEmpty()) {
        origin = "auto";
      }
      Uri.Builder builder = new Uri.Builder();
      // The origin becomes the URI path and each bundle key becomes a query parameter with its
      // string value.
      builder.path(origin);
      Set keySet = bundle.keySet();
      Iterator it = keySet.iterator();
      while (it.hasNext()) {
        String key = (String) it.next();
        builder.appendQueryParameter(key, bundle.getString(key));
      }
      referrer = builder.build().toString();
    }
    if (!TextUtils.isEmpty(referrer)) {
      Preferences prefs = app.prefs;
      MeasurementApp.checkInitialized(prefs);
      prefs.referrerUrl.set(referrer);
      MeasurementApp.checkInitialized(prefs);
      long currentTimeMillis = app.clock.currentTimeMillis();
      prefs.referrerTime.set(currentTimeMillis);
    }
  }

  public boolean hasStoredReferrer() {
    Preferences prefs = app.prefs;
    MeasurementApp.checkInitialized(prefs);
    // A saved time of 0 or less counts as no referrer.
    return prefs.referrerTime.get() > 0;
  }

  public boolean isReferrerExpired() {
    if (!hasStoredReferrer()) {
      return false;
    }
    long currentTimeMillis = app.clock.currentTimeMillis();
    Preferences prefs = app.prefs;
    MeasurementApp.checkInitialized(prefs);
    // The age is the current time minus the saved time, in the clock's milliseconds, and it must
    // be strictly above the REFERRER_EXPIRY value.
    return currentTimeMillis - prefs.referrerTime.get()
        > app.config.getLong(null, Flags.REFERRER_EXPIRY);
  }
}
