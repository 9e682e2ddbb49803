package app.measurement.internal;

/** The tracker's delayed task: posted on the host's main-thread handler, it records when it ran. */
public final class TrackerTask implements Runnable {
  public final ElapsedTracker tracker;
  public final MeasurementApp app;
  public final int kind;

  public TrackerTask(ElapsedTracker tracker, MeasurementApp app, int kind) {
    this.tracker = tracker;
    this.app = app;
    this.kind = kind;
  }

  @Override
  public void run() {
    tracker.lastTime = app.clock.elapsedRealtime();
  }
}
