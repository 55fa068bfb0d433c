/*
 * An AbstractDelegate that passes every call unchanged to one MeasurementBackend given at
 * construction, and returns the backend's results as they are. It keeps no state of its own, so
 * the results, null handling and threading rules are exactly those of the backend.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class SessionWrapper extends AbstractDelegate {
    /**
     * Assigned once and never replaced. A null backend is accepted here and fails with
     * NullPointerException only at the first forwarded call.
     */
    public final MeasurementBackend delegate;

    public SessionWrapper(MeasurementBackend delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void clearConditionalUserProperty(String str) {
        this.delegate.clearConditionalUserProperty(str);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.getConditionalUserProperties(str, str2);
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.delegate.getMaxUserProperties(str);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.getUserProperties(str, str2, z);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.logEvent(str, str2, bundle);
    }

    @Override
    public final void logInternal(String str, String str2, Bundle bundle) {
        this.delegate.logInternal(str, str2, bundle);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        this.delegate.setConditionalUserProperty(bundle);
    }

    @Override
    public final void setUserId(String str) {
        this.delegate.setUserId(str);
    }

    @Override
    public final long generateEventId() {
        // Event ids come entirely from the backend, so any uniqueness they have depends on it.
        return this.delegate.generateEventId();
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }
}
