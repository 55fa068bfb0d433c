/*
 * Backs a RecyclerView with the items list. add appends on the UI thread with a range insert, and
 * updateDetects replaces everything with a full refresh. pick rebuilds the list without the
 * clicked entry before invoking onItemClick. Each bound row shows the site name and gets a click
 * listener that captures its item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.model.data.VideoDetect;
import com.ralsadex.browser.portal.home.databinding.ItemVideoDetectListBinding;
import com.ralsadex.uniplayer_iptv.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Written from its caller (VideoDetectListFragment): the rows of the sites left out of video
 * detection, one site name each. A picked row leaves the list first, then its VideoDetect goes to
 * onItemClick (as ViewClickDispatcher's row click does). add may be called from a background
 * thread: the rows are appended on the main thread.
 */
public final class VideoDetectAdapter extends RecyclerView.Adapter<VideoDetectAdapter.DetectHolder> {
    public final ArrayList<VideoDetect> items = new ArrayList<>();
    public Function1<? super VideoDetect, Unit> onItemClick;

    /**
     * The start index is read inside the posted block, so it counts rows appended by earlier add
     * calls that already ran; with 3 rows and 2 new ones, positions 3 and 4 are inserted.
     */
    public void add(List<VideoDetect> list) {
        ThreadUtils.runOnUiThread(() -> {
            int start = this.items.size();
            this.items.addAll(list);
            notifyItemRangeInserted(start, list.size());
        });
    }

    /**
     * Runs on the calling thread, unlike add, and reports a full change rather than a range.
     */
    public void updateDetects(List<VideoDetect> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void pick(VideoDetect item) {
        ArrayList<VideoDetect> remaining = new ArrayList<>(this.items);
        // remove drops only the first entry equal to item, so a duplicate stays; updateDetects
        // then redraws every row.
        remaining.remove(item);
        updateDetects(remaining);
        if (this.onItemClick != null) {
            this.onItemClick.invoke(item);
        }
    }

    @Override
    public DetectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetectHolder(ItemVideoDetectListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(DetectHolder holder, int position) {
        VideoDetect item = this.items.get(position);
        holder.binding.bookmarkName.setText(item.getUnVideoDetectWeb());
        holder.itemView.setOnClickListener(v -> pick(item));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class DetectHolder extends RecyclerView.ViewHolder {
        public final ItemVideoDetectListBinding binding;
        public final VideoDetectAdapter owner = VideoDetectAdapter.this;

        public DetectHolder(ItemVideoDetectListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
