/*
 * Leanback presenter that builds each row as a focusable single-line TextView and fills it with
 * the name of whichever consent item it is given. The type field is kept from construction, but
 * binding picks the name by the item's class, so one presenter can show any of the four kinds.
 */
package unnamed;

import android.graphics.Color;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.ralsadex.ff.component.oversea.model.data.Feature;
import com.ralsadex.ff.component.oversea.model.data.Purpose;
import com.ralsadex.ff.component.oversea.model.data.SpecialFeature;
import com.ralsadex.ff.component.oversea.model.data.SpecialPurpose;

/**
 * One row of the consent screen's purpose list: the name of a purpose (type 3), special purpose
 * (5), feature (2) or special feature (4), focusable so that moving through the list selects it.
 */
public final class ItemDelegate extends Presenter {
    public final int type;

    public ItemDelegate(int type) {
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        // The row is also focusable in touch mode, so it can hold focus and take the focused text
        // colour.
        row.setFocusable(true);
        row.setFocusableInTouchMode(true);
        row.setSingleLine(true);
        // A colour state list uses its first matching entry: a focused row gets the dark colour,
        // and every other state falls to the empty set and the light colour.
        row.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_focused}, {}},
                new int[]{Color.parseColor("#E6000000"), Color.parseColor("#B3FFFFFF")}));
        ButtonStyler.applyBackground(parent.getContext(), row, ButtonStyler.purposeStyle);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // An item that belongs to none of the four classes leaves name as null, so the row ends up
        // with no text.
        String name = null;
        if (item instanceof Purpose) {
            name = ((Purpose) item).getName();
        } else if (item instanceof SpecialPurpose) {
            name = ((SpecialPurpose) item).getName();
        } else if (item instanceof Feature) {
            name = ((Feature) item).getName();
        } else if (item instanceof SpecialFeature) {
            name = ((SpecialFeature) item).getName();
        }
        ((TextView) viewHolder.view).setText(name);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
