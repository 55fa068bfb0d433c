/*
 * ResultCallback that ignores the source and timeline and, on every result, dispatches event 22
 * through the host ItemSetManager's session handler.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public final class EventListener3 implements ResultCallback {
    public final ItemSetManager host;
    
    public EventListener3(ItemSetManager host) {
        this.host = host;
    }

    @Override
    public final void onResult(MediaSource request, Timeline timeline) {
        this.host.session.handler.dispatchEvent(22);
    }
}
