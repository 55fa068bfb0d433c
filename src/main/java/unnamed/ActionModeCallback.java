/*
 * Contract for an action mode's lifecycle: create and prepare its menu, react to item clicks, and
 * learn when the mode is destroyed.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Callback interface for action modes.
 */
public interface ActionModeCallback {

    boolean onCreateActionMode(Callback3 mode, Menu menu);

    boolean onPrepareActionMode(Callback3 mode, Menu menu);

    boolean onActionItemClicked(Callback3 mode, MenuItem item);

    void onDestroyActionMode(Callback3 mode);

}
