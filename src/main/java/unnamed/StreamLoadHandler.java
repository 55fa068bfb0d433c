/*
 * Receives messages on the main looper. Only the fragment's APPEND_STREAMS code triggers loading
 * the next page, and anything else is dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralsadex.browser.iptv.fragment.BookmarkIptvCommunityFragment;

import java.lang.ref.WeakReference;

/**
 * Written from its caller (BookmarkIptvCommunityFragment): main-looper handler of the community
 * tab. Its APPEND_STREAMS message asks the view model for the next page. The fragment is held
 * weakly so pending messages do not keep it alive.
 */
public final class StreamLoadHandler extends Handler {
    /**
     * Weak, so a collected fragment simply makes every later message a no-op.
     */
    public final WeakReference<BookmarkIptvCommunityFragment> fragmentRef;

    public StreamLoadHandler(BookmarkIptvCommunityFragment fragment) {
        super(Looper.getMainLooper());
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        BookmarkIptvCommunityFragment fragment = fragmentRef.get();
        // The code is read from the live fragment each time, so it must exist before the code can
        // be matched.
        if (fragment != null && msg.what == fragment.getAPPEND_STREAMS()) {
            fragment.mViewModel.getIptvListNextPage();
        }
    }
}
