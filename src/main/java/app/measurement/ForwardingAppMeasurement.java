/*
 * Wraps a MeasurementDelegate behind the AbstractAppMeasurement type, so code expecting that base
 * class can reach the delegate. Each overridden method passes its arguments through unchanged and
 * returns the delegate's result as is, adding no state, checks or conversion of its own.
 */
package app.measurement;

import app.measurement.internal.MeasurementDelegate;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.Map;

/** Forwards every call to a delegate. */
public final class ForwardingAppMeasurement extends AbstractAppMeasurement
{
    /**
     * Fixed at construction and never null afterwards, so every method can call it without
     * checking.
     */
    public final MeasurementDelegate delegate;

    public ForwardingAppMeasurement(final MeasurementDelegate delegate)
    {
        // A null delegate is refused here with a NullPointerException rather than failing later on
        // the first forwarded call.
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final String getAppInstanceId()
    {
        return delegate.getAppInstanceId();
    }

    @Override
    public final void setUserId(final String userId)
    {
        delegate.setUserId(userId);
    }

    @Override
    public final void logEvent(final String origin, final String name, final Bundle params)
    {
        delegate.logEvent(origin, name, params);
    }

    @Override
    public final List getUserProperties(final String origin, final String name)
    {
        // The list returned is the same reference the delegate gave back; nothing here copies or
        // filters it.
        return delegate.getUserProperties(origin, name);
    }

    @Override
    public final Map getUserPropertiesMap(final String origin, final String name, final boolean includeInternal)
    {
        // includeInternal is passed on untouched; what it includes is decided by the delegate.
        return delegate.getUserPropertiesMap(origin, name, includeInternal);
    }

    @Override
    public final void removeUserProperty(final String name)
    {
        delegate.removeUserProperty(name);
    }

    @Override
    public final int getMaxUserProperties(final String origin)
    {
        return delegate.getMaxUserProperties(origin);
    }

    @Override
    public final String getAppId()
    {
        return delegate.getAppId();
    }

    @Override
    public final void setDefaultEventParameters(final Bundle defaultParameters)
    {
        delegate.setDefaultEventParameters(defaultParameters);
    }

    @Override
    public final void setConditionalUserProperty(final String userId, final String name, final Bundle params)
    {
        delegate.setConditionalUserProperty(userId, name, params);
    }

    @Override
    public final String getCurrentScreenName()
    {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final long getCurrentTimeMillis()
    {
        return delegate.getCurrentTimeMillis();
    }

    @Override
    public final String getAppName()
    {
        return delegate.getAppName();
    }
}
