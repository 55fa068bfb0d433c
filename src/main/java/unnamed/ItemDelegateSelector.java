/*
 * Chooses a presenter for each list item by its runtime type. Purposes, special purposes, features
 * and special features each get their own ItemDelegate, created once per selector and reused for
 * every item of that type.
 */
package unnamed;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.oversea.model.data.Feature;
import com.ralsadex.ff.component.oversea.model.data.Purpose;
import com.ralsadex.ff.component.oversea.model.data.SpecialFeature;
import com.ralsadex.ff.component.oversea.model.data.SpecialPurpose;

/**
 * Selects between the included delegates.
 */
public final class ItemDelegateSelector extends PresenterSelector {
    /**
     * Each delegate is built with a distinct int, and one instance serves all items of its type.
     */
    public final ItemDelegate purposeDelegate = new ItemDelegate(3);
    public final ItemDelegate specialPurposeDelegate = new ItemDelegate(5);
    public final ItemDelegate featureDelegate = new ItemDelegate(2);
    public final ItemDelegate specialFeatureDelegate = new ItemDelegate(4);

    /**
     * Selects the correct Presenter based on the type of the item.
     *
     * @param item The item object
     * @return The delegate
     */
    @Override
    public final Presenter getPresenter(Object item) {
        final Presenter presenter;
        // getClass runs before any check, so a null item throws NullPointerException instead of
        // reaching the log.
        final Class<?> itemClass = item.getClass();

        if (item instanceof Purpose) {
            presenter = purposeDelegate;
        } else if (item instanceof SpecialPurpose) {
            presenter = specialPurposeDelegate;
        } else if (item instanceof Feature) {
            presenter = featureDelegate;
        } else if (item instanceof SpecialFeature) {
            presenter = specialFeatureDelegate;
        } else {
            // Unmatched types are logged and get null; the order of the instanceof tests matters
            // only if one of these types extends another.
            Logger.d("ItemDelegateSelector", "Unknown item type: " + itemClass.getName());
            presenter = null;
        }
        return presenter;
    }
}
