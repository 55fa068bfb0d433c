/*
 * Inflates the dialog layout once and sets up an inline adapter that reads the videos list it was
 * handed, keeping a reference rather than a copy. Callers therefore change the rows by changing
 * that list and calling update. Each row's binding is stored as the row view's tag when the row is
 * created, and read back on bind. The detect switch flips its own status and passes the opposite
 * flag to the activity for the current page address.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.databinding.LayoutWebVideoResultBinding;
import com.ralsadex.browser.portal.browse.databinding.WebVideoListItemBinding;

import java.util.List;

/**
 * The browser page's found-video dialog (its mWebVideoDialog), opened from the found-video
 * entrance: the videos found in the page, each a row whose click goes to the listener, and the
 * page's video-detection switch. Written from its callers.
 */
public final class WebVideoListDialog extends Dialog {
    public final LayoutWebVideoResultBinding binding;
    public final List<AnalysisWebVideoBean> videos;
    public OnItemViewClickListener listener;

    public WebVideoListDialog(BrowsePageActivity activity, List<AnalysisWebVideoBean> videos) {
        super(activity);
        this.videos = videos;
        binding = LayoutWebVideoResultBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        binding.webVideoList.setLayoutManager(new LinearLayoutManager(activity));
        binding.webVideoList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return WebVideoListDialog.this.videos.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                WebVideoListItemBinding item = WebVideoListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item.getRoot()) {
                };
                // The tag lets onBindViewHolder reach the row's binding without a custom holder
                // class.
                item.getRoot().setTag(item);
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                AnalysisWebVideoBean video = WebVideoListDialog.this.videos.get(position);
                WebVideoListItemBinding item = (WebVideoListItemBinding) holder.itemView.getTag();
                item.tvTitle.setText(video.getTitle());
                item.tvVideoType.setText(video.getVideoType());
                item.tvFormat.setText(video.getFormat());
                item.tvTime.setText(video.getDuration());
                // A fresh click listener on every bind captures that position's video, so a
                // recycled row always reports its current item.
                holder.itemView.setOnClickListener(view -> {
                    // listener is read at click time, so a listener set after the rows are bound
                    // still receives clicks. While it is null, clicks do nothing.
                    if (listener != null) {
                        listener.itemViewClick(video);
                    }
                });
            }
        });
        // The switch turns detection on or off for the page's site, as the navigation panel's button does.
        binding.settingDetect.setOnClickListener(view -> {
            // Toggles from the switch's current status, not from a stored field, so on becomes off
            // and off becomes on.
            boolean detect = !binding.settingDetect.getSwitchStatus();
            binding.settingDetect.setSwitchStatus(detect);
            // The second argument is the negation: switching detection on passes false, and
            // switching it off passes true.
            activity.videoDetect(activity.mWebView.getUrl(), !detect);
        });
    }

    /** The page finished loading, or the dialog opens: the list and the switch show the page's state. */
    public void update(String domain, boolean detectOn) {
        binding.settingDetect.setSwitchStatus(detectOn);
        // Redraws every row from the current videos list, so items added to that list before this
        // call appear.
        binding.webVideoList.getAdapter().notifyDataSetChanged();
    }
}
