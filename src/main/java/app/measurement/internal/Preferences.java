/*
 * Opens the private measurement preferences file once. It gives typed handles for the stored
 * referrer URL and its time, each writing under its own key.
 */
package app.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;

/** The engine's stored values, in the measurement preferences file. */
public final class Preferences {
  public final SharedPreferences sharedPreferences;
  public final StringPref referrerUrl;
  public final LongPref referrerTime;

  public Preferences(Context context) {
    sharedPreferences =
        context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    referrerUrl = new StringPref("deferred_attribution_cache");
    referrerTime = new LongPref("deferred_attribution_cache_timestamp");
  }

  /**
   * An inner class, so each handle writes to the file of its enclosing Preferences.
   */
  public final class StringPref {
    public final String key;

    StringPref(String key) {
      this.key = key;
    }

    public void set(String value) {
      // apply writes to disk in the background, but the new value is visible in memory right away.
      sharedPreferences.edit().putString(key, value).apply();
    }
  }

  public final class LongPref {
    public final String key;

    LongPref(String key) {
      this.key = key;
    }

    public void set(long value) {
      sharedPreferences.edit().putLong(key, value).apply();
    }

    public long get() {
      // Returns 0 when nothing is stored yet.
      return sharedPreferences.getLong(key, 0L);
    }
  }
}
