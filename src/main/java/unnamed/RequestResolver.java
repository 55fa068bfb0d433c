/*
 * Supplies the ExoPlayer DrmSessionManager to use for a given MediaItem.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public
interface RequestResolver {
    public DrmSessionManager resolve(MediaItem mediaItem);
}
