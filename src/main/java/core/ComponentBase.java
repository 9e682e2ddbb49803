package core;

import app.measurement.internal.MeasurementApp;

/** Base of the measurement engine's components: each belongs to one MeasurementApp. */
public abstract class ComponentBase {
  public final MeasurementApp app;

  public ComponentBase(MeasurementApp app) {
    this.app = app;
  }

  /** Throws unless called on the scheduler's worker thread. */
  public void checkOnWorkerThread() {
    app.scheduler.checkOnWorkerThread();
  }

  public abstract boolean initializeInternal();
}
