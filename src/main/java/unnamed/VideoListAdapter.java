/*
 * Serves two kinds of list chosen at construction: mode 0 shows season names from SeasonDetailBean
 * items, and mode 1 shows video entries from AnalysisWebVideoBean items for a player control view.
 * Every adapter method switches on adapterType, so holder type, item type and inflated layout must
 * stay paired per mode. selectedPosition and highlightFirst are state read during each bind, and
 * the click and focus listeners created per row receive this adapter and the row position.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.bean.SeasonDetailBean;
import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerControlView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 for the season list; any other value, such as the 1 the player constructor sets, selects
     * the video list.
     */
    public final int adapterType;
    /**
     * Player control view in mode 1, read for its player and its context; mode 0 leaves it null.
     */
    public Object owner;

    /**
     * Row that shows the check mark and takes focus in mode 1.
     */
    public int selectedPosition;
    public List items;
    /**
     * Mode 0: one-shot flag that gives row 0 the chosen background on its next bind. Mode 1:
     * handed to each new holder.
     */
    public boolean highlightFirst;

    public VideoListAdapter(WebStyledPlayerControlView playerView) {
        this.adapterType = 1;
        this.owner = playerView;
        selectedPosition = 0;
        highlightFirst = false;
        items = new ArrayList();
    }

    /**
     * Leaves items and owner null; items has to be set to an ArrayList before the list is laid
     * out, since mode 0 casts it.
     */
    public VideoListAdapter() {
        this.adapterType = 0;
    }

    @Override
    public int getItemCount() {
        switch (this.adapterType) {
            case 0:
                return ((ArrayList) this.items).size();
            default:
                if (items.isEmpty()) return 0;
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerItemHolder, int i) {
        int adapterType = this.adapterType;
        int checkVisibility = 0;
        switch (adapterType) {
            case 0:
                SeasonViewHolder2 seasonViewHolder = (SeasonViewHolder2) recyclerItemHolder;
                Object obj = ((ArrayList) items).get(i);
                // Throws NullPointerException on a null element before the cast.
                obj.getClass();
                SeasonDetailBean seasonDetailBean = (SeasonDetailBean) obj;
                seasonViewHolder.seasonNameView.setText(seasonDetailBean.getName());
                View view = seasonViewHolder.itemView;
                view.setOnClickListener(new ClickHandler(this, i, 5));
                // The flag is cleared after one use, so a later rebind of row 0 takes the else
                // branch and drops the highlight.
                if (i == 0 && highlightFirst) {
                    view.setBackgroundResource(R.drawable.bg_rectangle_16dp_chosen);
                    this.highlightFirst = false;
                } else {
                    view.setBackground(null);
                }
                view.setOnFocusChangeListener(new SeasonFocusListener(seasonViewHolder, i, this));
                return;
            default:
                VideoResolutionViewHolder videoResolutionViewHolder = (VideoResolutionViewHolder) recyclerItemHolder;
                View view2 = videoResolutionViewHolder.itemView;
                // Binds nothing while the player is absent or the list is empty, leaving the row's
                // views as they were.
                if (((WebStyledPlayerControlView) owner).player != null) {
                    List list = items;
                    if (list != null && !list.isEmpty()) {
                        AnalysisWebVideoBean analysisWebVideoBean = (AnalysisWebVideoBean) items.get(i);
                        // A null entry collapses its row instead of binding it.
                        if (analysisWebVideoBean == null) {
                            view2.setVisibility(View.GONE);
                            return;
                        }
                        view2.setVisibility(View.VISIBLE);
                        TextView textView = videoResolutionViewHolder.titleView;
                        TextView textView2 = videoResolutionViewHolder.timeView;
                        TextView textView3 = videoResolutionViewHolder.videoTypeView;
                        TextView textView4 = videoResolutionViewHolder.formatView;
                        textView.setText(analysisWebVideoBean.getTitle());
                        view2.setOnClickListener(new VideoItemClickListener(this, i, analysisWebVideoBean));
                        String format = analysisWebVideoBean.getFormat();
                        if (!TextUtils.isEmpty(format) && !"".equals(format)) {
                            textView4.setVisibility(View.VISIBLE);
                            textView4.setText(format);
                            // The resolution label is derived from format and is left unchanged
                            // when format is empty.
                            videoResolutionViewHolder.resolutionText.setText(WebStyledPlayerControlView.toResolutionLabel(format));
                        } else {
                            textView4.setVisibility(View.GONE);
                        }
                        // Visibility depends on the MIME type, while the text shown is the video
                        // type.
                        if (!TextUtils.isEmpty(analysisWebVideoBean.getMimeType())) {
                            textView3.setVisibility(View.VISIBLE);
                            textView3.setText(analysisWebVideoBean.getVideoType());
                        } else {
                            textView3.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(analysisWebVideoBean.getDuration())) {
                            textView2.setText(analysisWebVideoBean.getDuration());
                            if ("".equals(analysisWebVideoBean.getDuration())) {
                                textView2.setVisibility(View.GONE);
                            } else {
                                textView2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            textView2.setVisibility(View.GONE);
                        }
                        View checkView = videoResolutionViewHolder.resolutionCheck;
                        // Example: with selectedPosition 2, row 2 shows its check and requests
                        // focus, while every other row hides the check but keeps its space.
                        if (i != selectedPosition) {
                            checkVisibility = View.INVISIBLE;
                        }
                        checkView.setVisibility(checkVisibility);
                        if (i == selectedPosition) {
                            view2.requestFocus();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.adapterType) {
            case 0:
                return new SeasonViewHolder2(Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tv_series_season_list_item, viewGroup, false)));
            default:
                // Inflates from the owner's context rather than the parent's; attachToRoot is
                // false because RecyclerView attaches holders itself.
                return new VideoResolutionViewHolder(LayoutInflater.from(((WebStyledPlayerControlView) owner).getContext()).inflate(R.layout.exo_video_list_item, viewGroup, false), highlightFirst);
        }
    }
}
