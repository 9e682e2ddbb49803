/*
 * Component that owns a refresh task, an ElapsedTracker, an AppStartTimer and a main-looper
 * Handler created on first use.
 */
package app.measurement.internal;

import android.os.Handler;
import android.os.Looper;

/** Component that owns a main-thread handler and its timing helpers. */
public final class DelayedTaskHost extends core.ComponentBase {
  public final tasks.IndexedTask refreshTask;
  public final ElapsedTracker tracker;
  public final AppStartTimer appStartTimer;
  public Handler mainHandler;

  public DelayedTaskHost(MeasurementApp owner) {
    super(owner);
    refreshTask = new tasks.IndexedTask(12, this);
    ElapsedTracker tracker = new ElapsedTracker();
    tracker.host = this;
    tracker.task = new TrackerTask(tracker, app, 0);
    // Start and last times begin equal, both taken from the app clock's elapsed realtime at
    // construction.
    tracker.lastTime = tracker.startTime = app.clock.elapsedRealtime();
    this.tracker = tracker;
    appStartTimer = new AppStartTimer(this);
  }

  public final void ensureHandler() {
    // Must be called on the worker thread; the handler is created once and then reused.
    checkOnWorkerThread();
    if (mainHandler == null) {
      mainHandler = new Handler(Looper.getMainLooper());
    }
  }

  @Override
  public final boolean initializeInternal() {
    return false;
  }
}
