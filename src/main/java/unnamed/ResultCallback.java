package unnamed;

/**
 * Single-method callback taking a Request3 and a MediaTimeline.
 */
public interface ResultCallback {

    void onResult(Request3 success, MediaTimeline result);
}
