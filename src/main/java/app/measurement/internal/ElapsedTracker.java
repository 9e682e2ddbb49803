package app.measurement.internal;

/** Elapsed-realtime readings of the host's tracker: when it started and when its task last ran. */
public final class ElapsedTracker {
  public DelayedTaskHost host;
  public TrackerTask task;
  public long lastTime;
  public long startTime;
}
