/*
 * Immutable pair of session data and application info with value equality; the event type is
 * always SESSION_START and is not stored as a field.
 */
package unnamed;

public final class SessionEvent {

    public final SessionData3 sessionData;
    public final ApplicationInfo2 applicationInfo;

    public SessionEvent(SessionData3 sessionData, ApplicationInfo2 applicationInfo) {
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SessionEvent) {
                SessionEvent other = (SessionEvent)o;
                // Both fields must be non-null, because equals calls their own equals directly.
                if (this.sessionData.equals(other.sessionData) && this.applicationInfo.equals(other.applicationInfo)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The SESSION_START hash is folded in first, so equal pairs always produce equal hashes.
        return (SessionEventType.SESSION_START.hashCode() * 31 + this.sessionData.hashCode()) * 31 + this.applicationInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionEvent(eventType=" + SessionEventType.SESSION_START + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ")";
    }
}
