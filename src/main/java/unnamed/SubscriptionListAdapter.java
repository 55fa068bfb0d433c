/*
 * Binds each HomeSubscribeBean to one row: its domain text, a horizontal list backed by a new
 * SubscribeAdapter, and a delete button. The delete button posts the bean to the shared
 * unsubscribe event instead of removing the row itself. The activity owns all changes to items and
 * their notification.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.model.data.HomeSubscribeBean;
import com.ralsadex.browser.portal.home.activity.SubscriptionActivity;
import com.ralsadex.browser.portal.home.databinding.LayoutSubscriptionItemBinding;

import java.util.ArrayList;

/**
 * Written from its caller, SubscriptionActivity: one row per subscribed site (its domain, its
 * spots in a horizontal SubscribeAdapter list, a delete button that posts the unsubscribe event).
 * The activity adds and removes the rows in items itself.
 */
public final class SubscriptionListAdapter extends RecyclerView.Adapter<SubscriptionListAdapter.RowHolder> {
    /**
     * Mutated only by the activity; position indexes straight into it.
     */
    public final ArrayList<HomeSubscribeBean> items = new ArrayList<>();
    public final SubscriptionActivity activity;

    public SubscriptionListAdapter(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutSubscriptionItemBinding binding = LayoutSubscriptionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The horizontal layout manager is set once, when the holder is created, and survives
        // recycling; only the adapter changes per bind.
        binding.rvSpotsList.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        return new RowHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        HomeSubscribeBean bean = items.get(position);
        holder.binding.websiteName.setText(bean.getDomain());
        // A new inner adapter on every bind, so a recycled row never shows the previous bean's
        // spots.
        holder.binding.rvSpotsList.setAdapter(new SubscribeAdapter(bean, activity));
        // Posts the event only; the row stays until the activity removes it from items.
        holder.binding.btnDelete.setOnClickListener(v ->
                SubscribeEvents.getUnsubscribeEvent().setValue(new SubscribeEvents.UnsubscribeEvent(bean)));
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final LayoutSubscriptionItemBinding binding;

        /**
         * The binding's root becomes itemView, and binding keeps the typed child views for
         * onBindViewHolder.
         */
        public RowHolder(LayoutSubscriptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
