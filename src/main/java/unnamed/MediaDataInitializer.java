/*
 * data is typed Object, so each implementation must cast it to the form it accepts.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

/** Hands a video's data to a MediaMetadataRetriever (FlexibleCallbackHandler does it for a ByteBuffer). */
public interface MediaDataInitializer {
    void initialize(MediaMetadataRetriever retriever, Object data);
}
