/*
 * Focus listener for stream list items, with kind choosing which sibling view is checked. Both
 * paths skip the update when focus is lost to the item's other focusable view, the bookmark icon
 * for kind 0 and the large item otherwise, so moving between the two does not reset the row.
 */
package unnamed;

import android.view.View;

public final class FocusListener extends  Object implements View.OnFocusChangeListener{

    public final Object one;
    public final StreamListAdapter tarObj;
    public final StreamItemViewHolder three;
    public final int kind;
    public FocusListener(StreamListAdapter streamListAdapter, StreamItemViewHolder streamItemViewHolder, Object item, int kind) {
        tarObj = streamListAdapter;
        three = streamItemViewHolder;
        one = item;
        this.kind = kind;
    }
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                if (hasFocus || !three.bookmarkIcon.hasFocus()) {
                    StreamListAdapter.updateBookmarkDescription(tarObj, three, one, hasFocus);
                    StreamListAdapter.onFocusChangeInternal(tarObj, three.rootView, one);
                }
                break;
            default:
                if (hasFocus || !three.largeItem.hasFocus()) {
                    // On this path the bookmark description is refreshed only while accessibility
                    // is enabled, whereas kind 0 always refreshes it.
                    if (AccessibilityState.enabled) {
                        StreamListAdapter.updateBookmarkDescription(tarObj, three, one, hasFocus);
                    }
                    StreamListAdapter.onFocusChangeInternal(tarObj, three.rootView, one);
                }
        }
    }
}
