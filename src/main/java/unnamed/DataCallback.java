/*
 * Callback that receives a DataPayload through onData.
 */
package unnamed;

public interface DataCallback {
    void onData(DataPayload payload);
}
