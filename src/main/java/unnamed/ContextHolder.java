/*
 * Builds each row view by inflating the bookmark layout for each holder, then fills it on bind:
 * title text, a Glide poster load, and a button whose label and click follow the bound item.
 * super.onBindViewHolder runs first, so the base binder's work on the view comes before these
 * fields are set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.ralsadex.browser.R;
import com.ralsadex.browser.repository.IptvCommunityRepository;
import com.ralsadex.iptv.databinding.LayoutIptvCommunityBookmarkItemBinding;

/**
 * Written from its callers (BookmarkCommunityContext, the IPTV community tab): presents community
 * IPTV items (layout_iptv_community_bookmark_item): poster, title and a button that names the
 * item's subscribe state. Row focus and clicks go to the state listener, the button to onButtonClick.
 */
public class ContextHolder extends ListItemStateBinder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the grid attaches the view itself; only the root is kept
        // in the holder.
        return new Presenter.ViewHolder(LayoutIptvCommunityBookmarkItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        super.onBindViewHolder(holder, item);
        IptvCommunityRepository.IptvItem iptvItem = (IptvCommunityRepository.IptvItem) item;
        LayoutIptvCommunityBookmarkItemBinding binding = LayoutIptvCommunityBookmarkItemBinding.bind(holder.view);
        binding.bookmarkTitle.setText(iptvItem.getTitle());
        Glide.with(context).load(iptvItem.getPoster())
                .placeholder(R.drawable.img_web_logo_placehoder_normal)
                .error(R.drawable.img_web_logo_placehoder_normal)
                .into(binding.bookmarkIcon);
        // True shows portal_subscribe_remove and false shows portal_subscribe_add, whatever the
        // view's id says.
        binding.btnDelete.setText(iptvItem.isSubscribeStatus() ? R.string.portal_subscribe_remove : R.string.portal_subscribe_add);
        // The listener is replaced on every bind, so a recycled view reports the item bound last.
        binding.btnDelete.setOnClickListener(v -> onButtonClick(iptvItem));
    }

    /** The row's button was pressed; the screen's subclass acts on it. */
    public void onButtonClick(IptvCommunityRepository.IptvItem item) {
    }
}
