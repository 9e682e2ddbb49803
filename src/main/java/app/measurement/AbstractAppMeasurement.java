package app.measurement;

import app.measurement.internal.MeasurementDelegate;

/** Base class for implementations of {@link MeasurementDelegate}. */
public abstract class AbstractAppMeasurement implements MeasurementDelegate {}
