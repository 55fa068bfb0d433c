/*
 * Leanback presenter that builds focusable single-line text rows. Each bound row shows a vendor's
 * name and gets a ClickDispatcher of kind 3 that carries this presenter, the holder and the
 * vendor. The listener is removed again on unbind.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.ralsadex.ff.component.oversea.model.data.Vendor;
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel;

/**
 * A vendor row of the consent screen's vendor lists (type 1): the vendor's name; pressing it runs
 * ClickDispatcher's vendor click, which finds its list through listener. viewModel is the screen's
 * view model the list was given.
 */
public final class ViewModelHolder extends Presenter {
    public final int type;
    public ConsentViewModel viewModel;
    public AppExecutors listener;

    public ViewModelHolder(int type) {
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        row.setFocusable(true);
        row.setFocusableInTouchMode(true);
        row.setSingleLine(true);
        // Focused rows take the first colour and all others the second; the empty state set
        // matches any state, so it has to come last.
        row.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_focused}, {}},
                new int[]{Color.parseColor("#E6000000"), Color.parseColor("#B3FFFFFF")}));
        ButtonStyler.applyBackground(parent.getContext(), row, ButtonStyler.purposeStyle);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // A null vendor leaves the row with null text and is still passed to the click dispatcher.
        Vendor vendor = (Vendor) item;
        ((TextView) viewHolder.view).setText(vendor != null ? vendor.getName() : null);
        // Any kind ClickDispatcher has no case for is the vendor row click.
        viewHolder.view.setOnClickListener(new ClickDispatcher(this, viewHolder, vendor, 3));
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        // Clearing the listener stops a recycled row from clicking its former vendor.
        viewHolder.view.setOnClickListener(null);
    }
}
