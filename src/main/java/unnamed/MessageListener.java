/*
 * Callbacks for a WebSocket exchange: a per-message handler that returns an int, plus start, end
 * and error hooks.
 */
package unnamed;

import org.java_websocket.WebSocket;

public interface MessageListener extends BaseListener {

  public int onMessage(String message);

  public void start();

  public void end();

  public void error(WebSocket connection, Exception e);
}
