/*
 * Declares the measurement operations an implementation provides. They read ids, names and the
 * time, log events, set default parameters, and set, read and remove user properties.
 */
package app.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The measurement API that ForwardingAppMeasurement hands each call on to. */
public interface MeasurementDelegate {
    String getAppInstanceId();

    void setUserId(String userId);

    void logEvent(String origin, String name, Bundle params);

    /**
     * Raw List and Map types give callers no element types, so they must cast.
     */
    List getUserProperties(String origin, String name);

    Map getUserPropertiesMap(String origin, String name, boolean includeInternal);

    void removeUserProperty(String name);

    int getMaxUserProperties(String origin);

    String getAppId();

    void setDefaultEventParameters(Bundle defaultParameters);

    void setConditionalUserProperty(String userId, String name, Bundle params);

    String getCurrentScreenName();

    long getCurrentTimeMillis();

    String getAppName();
}
