/*
 * Builds and holds the engine's parts. The constructor makes the scheduler, preferences, flags and
 * logger in that order and hands the scheduler this app. Both static checks throw
 * IllegalStateException on null.
 */
package app.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

/** The measurement engine: its clock, worker-thread scheduler, stored preferences, flags and log. */
public final class MeasurementApp {
  public final Clock clock;
  public final Scheduler scheduler;
  public final Preferences prefs;
  public final Flags config;
  public final Logger logger;
  /**
   * volatile, so a change written on one thread is seen by isDisabled on another.
   */
  public volatile boolean disabled;

  public MeasurementApp(Context context, Clock clock) {
    this.clock = clock;
    scheduler = new Scheduler(this);
    prefs = new Preferences(context);
    config = new Flags();
    logger = new Logger();
  }

  public static void checkComponent(Object component) {
    if (component == null) {
      throw new IllegalStateException("Component not created");
    }
  }

  public static void checkInitialized(Preferences prefs) {
    if (prefs == null) {
      throw new IllegalStateException("Component not created");
    }
  }

  public boolean isDisabled() {
    return disabled;
  }
}
