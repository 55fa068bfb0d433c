/*
 * Adds a check icon view, supplied by the creator, to a FacetHolder so click handling can update
 * the row and its icon together.
 */
package unnamed;

import android.view.View;

/**
 * A row with a check mark (the complaint reasons of the player's recommendation dialog): a click
 * (ViewClickDispatcher case 8) selects the row and its check icon together.
 */
public final class CheckableHolder extends FacetHolder {
    public final View checkIcon;

    public CheckableHolder(View view, View checkIcon) {
        super(view);
        this.checkIcon = checkIcon;
    }
}
