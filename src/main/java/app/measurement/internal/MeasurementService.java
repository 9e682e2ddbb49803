package app.measurement.internal;

/** The measurement service engine; the components it owns are built from its app. */
public final class MeasurementService {
  public final MeasurementApp app;

  public MeasurementService(MeasurementApp app) {
    this.app = app;
  }
}
