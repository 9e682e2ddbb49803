/*
 * Base for components tied to a MeasurementService; it keeps that service and passes the service's
 * app to ComponentBase.
 */
package app.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

public abstract class BaseServiceTask extends core.ComponentBase {
  public final MeasurementService service;

  public BaseServiceTask(MeasurementService service) {
    super(service.app);
    Preconditions.checkNotNull(service);
    this.service = service;
  }
}
