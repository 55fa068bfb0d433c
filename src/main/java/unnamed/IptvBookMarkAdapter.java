/*
 * The owner fills items, fragment and communityEnable directly, then calls a notify method. Each
 * bind recomputes the operate icon, its visibility and both click handlers from the row's data, so
 * recycled holders carry nothing over. Operate taps go through a ViewClickDispatcher of kind 1,
 * while info-area taps start an activity directly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.IptvContentListActivity;
import com.ralsadex.browser.iptv.activity.PlayIptvActivity;
import com.ralsadex.browser.model.data.DeleteIptv;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.iptv.databinding.LayoutIptvBookmarkItemBinding;

import java.util.ArrayList;

/**
 * Rows of the IPTV bookmark page (FavoriteIptvFragment). A row opens its channel; its operate icon
 * deletes the bookmark in delete mode (isDelete 1) and otherwise, with the community on, shares or
 * unshares it. Both go to fragment, the page's ItemDeleteListener.
 */
public final class IptvBookMarkAdapter extends RecyclerView.Adapter<IptvBookMarkAdapter.Holder> {
    public ArrayList<DeleteIptv> items = new ArrayList<>();
    public ItemDeleteListener<DeleteIptv> fragment;
    public boolean communityEnable;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(LayoutIptvBookmarkItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DeleteIptv data = items.get(position);
        M3uBean bean = data.m3uBean;
        LayoutIptvBookmarkItemBinding binding = holder.binding;
        binding.bookmarkTitle.setText(bean.getTitle());
        // The placeholder doubles as the error image, so a null or broken logo still shows the
        // default icon.
        Glide.with(binding.bookmarkIcon).load(bean.getLogo())
                .placeholder(R.drawable.img_web_logo_placehoder_normal)
                .error(R.drawable.img_web_logo_placehoder_normal)
                .into(binding.bookmarkIcon);
        // Delete mode outranks sharing: with isDelete 1, the delete icon shows even for a shared
        // channel.
        boolean deleteMode = data.isDelete == 1;
        if (deleteMode) {
            binding.itemOperate.setImageResource(R.drawable.ic_delete_selector);
        } else {
            // Share status 1 shows the shared icon; any other value shows the unlock icon.
            binding.itemOperate.setImageResource(bean.getShareStatus() == 1
                    ? R.drawable.iptv_community_shared : R.drawable.iptv_community_unlock);
        }
        // For example, isDelete 0 with the community off hides the icon, so its click listener can
        // never fire.
        binding.itemOperate.setVisibility(deleteMode || communityEnable ? View.VISIBLE : View.GONE);
        binding.itemOperate.setOnClickListener(new ViewClickDispatcher(1, this, data));
        // Reassigned on every bind, so a recycled view opens the channel of its current row.
        binding.itemInfoLayout.setOnClickListener(v -> open(v.getContext(), bean));
    }

    /** Xtream entries open the content list in xtream mode, the others the player with the bean. */
    private static void open(Context context, M3uBean bean) {
        Intent intent;
        // Non-null stream info marks an Xtream entry. Its video URL is passed as the play URL
        // instead of the bean itself.
        if (bean.getStreamInfo() != null) {
            intent = new Intent(context, IptvContentListActivity.class);
            intent.putExtra("iptv_xtream", true);
            intent.putExtra("iptv_xtream_play_url", bean.getVideoUrl());
        } else {
            intent = new Intent(context, PlayIptvActivity.class);
            intent.putExtra("groupListName", bean.getGroupName());
            // The bean travels as an Intent extra, which requires M3uBean to be Serializable or
            // Parcelable.
            intent.putExtra("iptv_m3u", bean);
        }
        context.startActivity(intent);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final LayoutIptvBookmarkItemBinding binding;

        Holder(LayoutIptvBookmarkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
