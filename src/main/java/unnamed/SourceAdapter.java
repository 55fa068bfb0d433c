/*
 * Turns each PlaySourceItem in dataList into an inflated row showing its name and a Glide-loaded
 * icon. Edit and delete clicks go to itemCallback. The caller changes the list in place, and the
 * rows catch up only after notifyDataChanged, which rebinds every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.kotlin.PlaySourceItem;

import java.util.ArrayList;

/**
 * Written from its callers (SourcePreferencesFragment): the rows of the playback-source grid. The
 * fragment fills dataList and calls notifyDataChanged; each row shows the source's icon and name,
 * and its edit and delete buttons go to itemCallback.
 */
public final class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.SourceHolder> {
    /**
     * The reference never changes; callers edit its contents, and both getItemCount and
     * onBindViewHolder index straight into it.
     */
    public final ArrayList<PlaySourceItem> dataList = new ArrayList<>();
    /**
     * May be null; the click lambdas read it at click time, so a callback set after binding still
     * receives the clicks.
     */
    public ImageLoadCallback2 itemCallback;

    public void notifyDataChanged() {
        // A full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public SourceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_source_preference, parent, false);
        return new SourceHolder(view);
    }

    @Override
    public void onBindViewHolder(SourceHolder holder, int position) {
        // The item is captured by both click lambdas. Listeners are replaced on every bind, so a
        // recycled holder never reports the item it showed before.
        PlaySourceItem item = this.dataList.get(position);
        holder.name.setText(item.getSourceName());
        // The same drawable serves as placeholder and error, so a missing or failing icon path
        // still shows an icon.
        Glide.with(holder.icon.getContext())
                .load(item.getIconPath())
                .placeholder(R.drawable.ic_web_selector)
                .error(R.drawable.ic_web_selector)
                .into(holder.icon);
        holder.edit.setOnClickListener(v -> {
            if (this.itemCallback != null) {
                this.itemCallback.onEdit(item);
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (this.itemCallback != null) {
                this.itemCallback.onDelete(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    public static final class SourceHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final View edit;
        public final View delete;

        public SourceHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.source_icon);
            this.name = view.findViewById(R.id.source_name);
            this.edit = view.findViewById(R.id.btn_edit);
            this.delete = view.findViewById(R.id.btn_delete);
        }
    }
}
