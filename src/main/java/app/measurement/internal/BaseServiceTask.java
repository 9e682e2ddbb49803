package app.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

public abstract class BaseServiceTask extends core.ComponentBase {
  public final MeasurementService service;

  /**
   * Uses the app of the given service and keeps the service for subclasses.
   */
  public BaseServiceTask(MeasurementService engine) {
    super(engine.app);
    Preconditions.checkNotNull(engine);
    service = engine;
  }
}
