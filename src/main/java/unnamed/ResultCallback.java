package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Single-method callback taking a MediaSource and a Timeline.
 */
public interface ResultCallback {

    void onResult(MediaSource success, Timeline result);
}
