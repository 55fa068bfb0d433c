package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ralsadex.browser.R;
import com.ralsadex.browser.repository.IptvCommunityRepository;

public final class ComplaintAdapter extends ListItemStateBinder
{
    public View selectedView;

    @Override
    public final void onBindViewHolder(final FacetHolder facetHolder, final Object o) {
        super.onBindViewHolder(facetHolder, o);
        if (facetHolder instanceof ComplaintViewHolder) {
            if (o instanceof IptvCommunityRepository.Complaint) {
                final IptvCommunityRepository.Complaint complaint = (IptvCommunityRepository.Complaint)o;
                if (!TextUtils.isEmpty((CharSequence)complaint.getDesc())) {
                    ((ComplaintViewHolder)facetHolder).descText.setText((CharSequence)complaint.getDesc());
                }
            }
        }
    }

    @Override
    public final void onClick(final View view, final Object o) {
        super.onClick(view, o);
        final View selectedView = this.selectedView;
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        if ((this.selectedView = view) != null) {
            view.setSelected(true);
        }
    }

    @Override
    public final FacetHolder onCreateViewHolder(final ViewGroup viewGroup) {
        return new ComplaintViewHolder(ErrorLogger4.inflate(viewGroup, R.layout.iptv_complaint_stream_item, viewGroup, false));
    }

    @Override
    public final void onFocusChange(final View view, final Object o, final boolean selected) {
        super.onFocusChange(view, o, selected);
        final View viewById = view.findViewById(R.id.item_title);
        if (viewById != null) {
            viewById.setSelected(selected);
        }
    }
}
