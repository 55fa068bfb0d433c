package unnamed;

import android.media.metrics.LogSessionId;

public final class SessionIdHolder2 {
    public static final SessionIdHolder2 DEFAULT;
    public final SessionIdHolder sessionId;

    static {
        // Below API 31 there is no LogSessionId, so the default holds null. The no-argument
        // constructor rejects API 31 and above.
        DEFAULT = BuildInfo.SDK_INT < 31 ? new SessionIdHolder2() : new SessionIdHolder2(SessionIdHolder.EMPTY);
    }

    public SessionIdHolder2() {
        this((SessionIdHolder) null);
        Validators.checkArgument(BuildInfo.SDK_INT < 31);
    }

    public SessionIdHolder2(LogSessionId logSessionId) {
        this(new SessionIdHolder(logSessionId));
    }

    public SessionIdHolder2(SessionIdHolder sessionId2) {
        this.sessionId = sessionId2;
    }
}
