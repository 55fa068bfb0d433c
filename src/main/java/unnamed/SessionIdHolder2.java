package unnamed;

import android.media.metrics.LogSessionId;

import com.google.android.exoplayer2.util.Util;

/**
 * Wraps an optional SessionIdHolder. DEFAULT holds null below SDK 31 and SessionIdHolder.EMPTY
 * from SDK 31 on. The no-argument constructor passes Validators.checkArgument only below SDK 31,
 * and the LogSessionId constructor wraps the platform id.
 */
public final class SessionIdHolder2 {
    public static final SessionIdHolder2 DEFAULT;
    public final SessionIdHolder sessionId;

    static {
        DEFAULT = Util.SDK_INT < 31 ? new SessionIdHolder2() : new SessionIdHolder2(SessionIdHolder.EMPTY);
    }

    public SessionIdHolder2() {
        this((SessionIdHolder) null);
        Validators.checkArgument(Util.SDK_INT < 31);
    }

    public SessionIdHolder2(LogSessionId logSessionId) {
        this(new SessionIdHolder(logSessionId));
    }

    public SessionIdHolder2(SessionIdHolder sessionId2) {
        this.sessionId = sessionId2;
    }
}
