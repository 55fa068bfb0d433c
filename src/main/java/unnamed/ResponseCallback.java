/*
 * Callback that receives one result's id, code, error, bytes and map.
 */
package unnamed;

import java.util.Map;

public interface ResponseCallback {
   void onResult(String id, int code, Throwable error, byte[] data, Map map);
}
