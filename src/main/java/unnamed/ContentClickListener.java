/*
 * Each event carries the item's data object; focus events also pass the view and whether focus
 * arrived or left.
 */
package unnamed;

import android.view.View;

/**
 * What a list item reports to its screen: focus moving onto or off an item, and a click on it.
 * ListItemStateBinder calls it for the items it binds.
 */
public interface ContentClickListener {
    void onFocusChanged(View view, Object data, boolean hasFocus);

    void onClick(Object data);
}
