package app.measurement.internal;

/** The host's app-start timer. */
public final class AppStartTimer {
  public final DelayedTaskHost host;

  public AppStartTimer(DelayedTaskHost host) {
    this.host = host;
  }
}
