/*
 * Passes an action provider's visibility changes on to the menu that owns the item. The callback
 * holder's target item leads to its menu, which is flagged as changed and told to refresh.
 */
package unnamed;

import android.view.ActionProvider;

/**
 * Marks the owning menu's items as changed whenever the action provider's visibility changes.
 */
public final class ActionVisibilityListener implements ActionProvider.VisibilityListener {
    public final ActionProvider actionProvider;

    public CacheConfig visibilityCallback;

    public ActionVisibilityListener(MenuHost menuHost, ActionProvider provider) {
        this.actionProvider = provider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        CacheConfig cacheConfig = this.visibilityCallback;
        // With no callback assigned, visibility changes are dropped.
        if (cacheConfig != null) {
            FilterMenu filterMenu = ((ActionMenuItem) cacheConfig.target).menu;
            filterMenu.itemsChanged = true;
            filterMenu.onItemsChanged(true);
        }
    }
}
