/*
 * A key listener that swallows the D-pad key pointing toward the row's start side and lets every
 * other key through. The direction is read from the fragment on each key event, so a
 * layout-direction change takes effect at once.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.ralsadex.browser.iptv.fragment.BookmarkIptvCommunityFragment;

/**
 * Written from its caller (BookmarkIptvCommunityFragment): key listener of the country spinner,
 * the first view of the community tab's row. The key toward the start side (left, right in RTL,
 * read from the fragment's mIsRTL) is consumed so focus stays on the tab. Kind 0 is the only kind
 * used.
 */
public final class CountryKeyListener implements View.OnKeyListener {
    public final BookmarkIptvCommunityFragment fragment;
    public final int kind;

    public CountryKeyListener(BookmarkIptvCommunityFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int startKey = fragment.getMIsRTL() ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
        // Only key-down is consumed; for example, a left key-up in LTR returns false.
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == startKey;
    }
}
