/*
 * Adapts a platform action-expand listener so that it receives the MenuHost's wrapped item instead
 * of the raw MenuItem. Each callback wraps the item, delegates to the listener and passes its
 * boolean back unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuHost itemWrapper;
    public final MenuItem.OnActionExpandListener listener;

    public ActionExpandListenerWrapper(MenuHost itemWrapper, MenuItem.OnActionExpandListener listener) {
        this.itemWrapper = itemWrapper;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        // The returned boolean comes from the wrapped listener, so that listener still decides
        // whether the collapse goes ahead.
        return this.listener.onMenuItemActionCollapse(this.itemWrapper.wrapMenuItem(item));
    }


    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return this.listener.onMenuItemActionExpand(this.itemWrapper.wrapMenuItem(item));
    }
}
