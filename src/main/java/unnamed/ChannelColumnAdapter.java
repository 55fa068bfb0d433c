/*
 * Binds a list of channel columns, and each row shows a name, an optional icon and a horizontal
 * spots list with its own SpotsCardAdapter. Binding also records each row index in positions,
 * skipping repeats. positionsHandled is only declared here. columnData is the caller's list, held
 * by reference and not copied.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.ChannelColumns;
import com.ralsadex.browser.portal.home.databinding.LayoutMainPageColumnBinding;
import com.ralsadex.browser.portal.home.helper.SpotLinearLayoutManager;

import java.util.ArrayList;

/**
 * The column list of one home page (LazyFragment): a row per channel column, with its icon, its
 * name and its spots in a horizontal list. Each bound row's position is recorded once in
 * positions; when the page resumes, LazyFragment hands each recorded column to handleColumn once
 * per adapter (positionsHandled).
 */
public class ChannelColumnAdapter extends RecyclerView.Adapter<ChannelColumnAdapter.ColumnHolder> {
    public final ArrayList<ChannelColumns> columnData;
    public final ArrayList<Integer> positions = new ArrayList<>();
    public boolean positionsHandled;

    public ChannelColumnAdapter(ArrayList<ChannelColumns> columnData) {
        this.columnData = columnData;
    }

    /**
     * Reports a shown column: a news column (type 2) counts as news loaded.
     */
    public static void handleColumn(ChannelColumns columns) {
        // Only type 2 logs the event, and any other type does nothing.
        if (columns.getType() == 2) {
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_NEWS_SUCCESS");
        }
    }

    @Override
    public int getItemCount() {
        return columnData.size();
    }

    @Override
    public ColumnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColumnHolder(LayoutMainPageColumnBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ColumnHolder holder, int position) {
        ChannelColumns column = columnData.get(position);
        // contains compares boxed Integers by value, so rebinding row 3 after a scroll still
        // leaves a single 3. The list keeps first-bind order.
        if (!positions.contains(position)) {
            positions.add(position);
        }
        LayoutMainPageColumnBinding binding = holder.binding;
        binding.columnName.setText(column.getName());
        String iconPic = column.getIconPic();
        // A null or empty icon URL hides the icon. Visibility is set in both branches because a
        // recycled holder keeps the previous row's state.
        if (iconPic == null || iconPic.isEmpty()) {
            binding.columnIcon.setVisibility(View.GONE);
        } else {
            binding.columnIcon.setVisibility(View.VISIBLE);
            // The same drawable serves as the placeholder while loading and as the fallback when
            // the load fails.
            Glide.with(binding.columnIcon).load(iconPic).placeholder(R.drawable.ic_web_normal)
                    .error(R.drawable.ic_web_normal).into(binding.columnIcon);
        }
        // The focus search of LazyFragment's list reads the row index from the spots list.
        binding.rvSpotsList.setTag(R.id.rv_spots_list, position);
        binding.rvSpotsList.setContentDescription(column.getName());
        // With no spots the adapter is cleared, so a recycled row cannot keep the previous
        // column's spots. The return then skips the list setup.
        if (column.getSpots() == null || column.getSpots().isEmpty()) {
            binding.rvSpotsList.setAdapter(null);
            return;
        }
        SpotLinearLayoutManager layoutManager = new SpotLinearLayoutManager(binding.rvSpotsList.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvSpotsList.setLayoutManager(layoutManager);
        binding.rvSpotsList.setHasFixedSize(true);
        // Every bind builds a new layout manager and adapter for this column.
        binding.rvSpotsList.setAdapter(new SpotsCardAdapter(column, 0));
    }

    public static class ColumnHolder extends RecyclerView.ViewHolder {
        public final LayoutMainPageColumnBinding binding;

        public ColumnHolder(LayoutMainPageColumnBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
