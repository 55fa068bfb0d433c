/*
 * Presents complaint entries as list tiles with a single-selection highlight. Binding fills the
 * title from the complaint description, a click moves the selected state from the last clicked
 * view to the new one, and focus changes are mirrored onto the title view.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.ralsadex.browser.R;
import com.ralsadex.browser.repository.IptvCommunityRepository;

public final class ComplaintAdapter extends ListItemStateBinder
{
    public View selectedView;

    @Override
    public final void onBindViewHolder(final Presenter.ViewHolder facetHolder, final Object o) {
        super.onBindViewHolder(facetHolder, o);
        {
            // Other item types and blank descriptions leave the title text as the inflated or
            // recycled view already had it.
            if (o instanceof IptvCommunityRepository.Complaint) {
                final IptvCommunityRepository.Complaint complaint = (IptvCommunityRepository.Complaint)o;
                if (!TextUtils.isEmpty((CharSequence)complaint.getDesc())) {
                    ((TextView) facetHolder.view.findViewById(R.id.item_title)).setText((CharSequence)complaint.getDesc());
                }
            }
        }
    }

    @Override
    public final void onClick(final View view, final Object o) {
        super.onClick(view, o);
        // The old highlight is cleared first, so at most one view stays selected; a null view just
        // clears it.
        final View selectedView = this.selectedView;
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        if ((this.selectedView = view) != null) {
            view.setSelected(true);
        }
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(final ViewGroup viewGroup) {
        return new Presenter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.iptv_complaint_stream_item, viewGroup, false));
    }

    @Override
    public final void onFocusChange(final View view, final Object o, final boolean selected) {
        super.onFocusChange(view, o, selected);
        // Layouts without an item_title view are skipped rather than failing.
        final View viewById = view.findViewById(R.id.item_title);
        if (viewById != null) {
            viewById.setSelected(selected);
        }
    }
}
