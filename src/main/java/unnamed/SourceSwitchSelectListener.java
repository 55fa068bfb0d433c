/*
 * Maps each spinner item to its own toString as the title; a null item gives a null title.
 */
package unnamed;

import com.ralsadex.common.view.SpinnerView;

/**
 * Written from its caller (SourcePreferencesFragment's edit dialog): the listener of the
 * enabled switch spinner. Its items are the labels themselves, so each is its own title; the
 * dialog reads the spinner's current item when OK is pressed, so a pick needs nothing more.
 */
public final class SourceSwitchSelectListener implements SpinnerView.OnItemSelectedListener {
    @Override
    public String onGetSelectedItemTitle(Object item) {
        // No label mapping is needed because the item already is the displayed text.
        return item != null ? item.toString() : null;
    }

    @Override
    public void onItemSelected(Object item) {
    }
}
