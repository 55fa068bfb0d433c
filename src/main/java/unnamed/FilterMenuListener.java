/*
 * Callbacks for menu-item clicks and item selections, each passed its FilterMenu.
 */
package unnamed;

import android.view.MenuItem;

public interface FilterMenuListener {

    public void onMenuItemClick(FilterMenu filterMenu, MenuItem menuItem);

    public void onItemSelected(FilterMenu filterMenu, f42 item);
}
