/*
 * Wraps a log session id. EMPTY holds the id that MultiEventAdapter reports for no session.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class SessionIdHolder {

  public static final SessionIdHolder EMPTY = new SessionIdHolder(MultiEventAdapter.getNoneSessionId());

  public final LogSessionId sessionId;

  public SessionIdHolder(LogSessionId sessionId) {
    this.sessionId = sessionId;
  }

}
