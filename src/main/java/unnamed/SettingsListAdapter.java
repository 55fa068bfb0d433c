/*
 * RecyclerView adapter for settings rows, each with a label, an optional sublabel and an optional
 * icon, for one of two hosts. The constructor used sets variant: 0 for a HostFragment, 1 for a
 * WebDetectState. Every later callback switches on variant to cast host back and pick the holder
 * type. Both variants inflate the same exo_styled_settings_list_item layout and bind the same way;
 * they differ only in holder classes.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

public final class SettingsListAdapter extends RecyclerAdapterBase {

    /**
     * Indexed by position like labels, so it needs at least labels.length entries; a null entry
     * hides that row's icon.
     */
    public final Drawable[] icons;
    public final String[] labels;
    public final FrameLayout host;
    /**
     * Starts all null, one entry per label, so every row's sublabel is hidden unless an entry is
     * filled in.
     */
    public final String[] subLabels;
    public final int variant;

    public SettingsListAdapter(HostFragment hostFragment, String[] strArr, Drawable[] drawableArr) {
        this.variant = 0;
        // host is a FrameLayout field, so the cast back in onCreateViewHolder relies on variant to
        // recover the right type.
        host = hostFragment;
        labels = strArr;
        subLabels = new String[strArr.length];
        icons = drawableArr;
    }

    public SettingsListAdapter(WebDetectState webDetectState, String[] strArr, Drawable[] drawableArr) {
        this.variant = 1;
        host = webDetectState;
        labels = strArr;
        subLabels = new String[strArr.length];
        icons = drawableArr;
    }

    @Override
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                // Row count comes from labels only, for both variants.
                return this.labels.length;
            default:
                return this.labels.length;
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (this.variant) {
            case 0:
                // Ids are positions, so they stay stable only while the arrays are not reordered.
                return (long) i;
            default:
                return (long) i;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolderBase recyclerViewHolderBase, int i) {
        switch (this.variant) {
            case 0: {
                // The holder must be the type onCreateViewHolder made for this variant, or the
                // cast throws ClassCastException.
                SpotViewHolder2 duotoneViewHolder = (SpotViewHolder2) recyclerViewHolderBase;
                duotoneViewHolder.titleView.setText(this.labels[i]);
                String str = this.subLabels[i];
                TextView textView = duotoneViewHolder.subtitleView;
                if (str == null) {
                    // 8 is View.GONE, so a row without a sublabel takes no space for it.
                    textView.setVisibility(8);
                } else {
                    textView.setText(str);
                }
                Drawable drawable = this.icons[i];
                ImageView imageView = duotoneViewHolder.iconView;
                if (drawable == null) {
                    imageView.setVisibility(8);
                } else {
                    imageView.setImageDrawable(drawable);
                }
                return;
            }
            // Variant 1 binds the same data into TrackViewHolder's fields.
            default: {
                TrackViewHolder trackViewHolder = (TrackViewHolder) recyclerViewHolderBase;
                trackViewHolder.mainText.setText(this.labels[i]);
                String str = this.subLabels[i];
                TextView textView = trackViewHolder.subText;
                if (str == null) {
                    textView.setVisibility(8);
                } else {
                    textView.setText(str);
                }
                Drawable drawable = this.icons[i];
                ImageView imageView = trackViewHolder.iconView;
                if (drawable == null) {
                    imageView.setVisibility(8);
                } else {
                    imageView.setImageDrawable(drawable);
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.variant) {
            case 0: {
                HostFragment hostFragment = (HostFragment) this.host;
                // attachToRoot is false because RecyclerView attaches the row itself.
                View inflate = LayoutInflater.from(hostFragment.getContext()).inflate(R.layout.exo_styled_settings_list_item, viewGroup, false);
                return new SpotViewHolder2(hostFragment, inflate);
            }
            default: {
                WebDetectState webDetectState = (WebDetectState) this.host;
                View inflate = LayoutInflater.from(webDetectState.getContext()).inflate(R.layout.exo_styled_settings_list_item, viewGroup, false);
                return new TrackViewHolder(webDetectState, inflate);
            }
        }
    }
}
