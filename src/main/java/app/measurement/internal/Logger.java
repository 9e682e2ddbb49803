/*
 * Writes engine messages to the Android log under the tag FA, with each monitor at its own
 * priority, error or warning.
 */
package app.measurement.internal;

import android.util.Log;

/** The engine's log: its error and warning monitors. */
public final class Logger {
  public final Monitor errorLog = new Monitor(Log.ERROR);
  public final Monitor warningLog = new Monitor(Log.WARN);

  public static final class Monitor {
    public final int priority;

    Monitor(int priority) {
      this.priority = priority;
    }

    public void log(String message) {
      Log.println(priority, "FA", message);
    }

    /**
     * The value goes after a colon: value 5 with message "count" logs "count: 5".
     */
    public void logWithValue(Object value, String message) {
      Log.println(priority, "FA", message + ": " + value);
    }
  }
}
