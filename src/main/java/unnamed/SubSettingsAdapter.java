/*
 * RecyclerView adapter that lists the given labels as subtitle settings rows in a
 * MobilePlayerView. It marks and focuses the row at selectedIndex and gives each row a click
 * handler bound to its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsadex.browser.R;

public final class SubSettingsAdapter extends RecyclerAdapter {
    public final int[] itemIds;
    public final MobilePlayerView host;
    public final String[] labels;
    /**
     * Starts at 0, so the first row is checked until this changes.
     */
    public int selectedIndex;


    public SubSettingsAdapter(MobilePlayerView mobilePlayerHost, String[] data, int[] colorIds) {
        super();
        this.host = mobilePlayerHost;
        labels = data;
        itemIds = colorIds;
    }


    @Override
    public final int getItemCount() {
        return labels.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerItemHolder holder, int position) {
        SubtitleViewHolder subtitleViewHolder = (SubtitleViewHolder) holder;
        if (position < this.labels.length) {
            subtitleViewHolder.labelView.setText(this.labels[position]);
        }


        View view = subtitleViewHolder.itemView;
        // Listeners are set on every bind because recycled holders still carry the ones from their
        // previous position.
        view.setOnFocusChangeListener(new FocusStyleListener(subtitleViewHolder, 0));
        // 4 is View.INVISIBLE, which hides the check mark but keeps its space so the labels stay
        // aligned; 0 is View.VISIBLE.
        subtitleViewHolder.checkView.setVisibility(position != this.selectedIndex ? 4 : 0);
        view.setOnClickListener(new ClickHandler(this, position, 6));

        if (position == this.selectedIndex) {
            view.requestFocus();
        }
    }

    @Override
    public final RecyclerItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(host.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false);
        return new SubtitleViewHolder(view);
    }


}
