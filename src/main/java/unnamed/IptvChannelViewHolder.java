/*
 * Leanback view holder for one channel card that loads two placeholder drawables and takes the
 * icon and description views from its row view. It also listens to its own view's focus changes
 * and clicks. A focus change reloads the item's logo with Glide over the focused or normal
 * placeholder. A click opens a content list for items that carry stream info, and the player
 * screen for the rest. item is assigned from outside and must be set before the view can gain
 * focus.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.IptvContentListActivity;
import com.ralsadex.browser.iptv.activity.PlayIptvActivity;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.uicompat.TCLItemLarge;

public final class IptvChannelViewHolder extends Presenter.ViewHolder implements View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Read without a null check in onFocusChange, while onClick ignores clicks when it is null.
     */
    public M3uBean item;
    public final Drawable placeholderNormal, placeholderFocus;
    public final ImageView iconView;
    public final Context context;
    public final TextView descView;

    public IptvChannelViewHolder(View view) {
        super(view);
        context = view.getContext();
        placeholderNormal = AppCompatResources.getDrawable(context, R.drawable.img_web_logo_placehoder_normal);
        placeholderFocus = AppCompatResources.getDrawable(context, R.drawable.img_web_logo_placehoder_focus);
        iconView = ((TCLItemLarge) view).getLeftIcon();
        descView = ((TCLItemLarge) view).getDescInfo();
        view.setOnFocusChangeListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The same placeholder also serves as the error image, so a logo that fails to load still
        // shows artwork matching the focus state.
        if (hasFocus) {
            Glide.with(this.context).load(this.item.getLogo())
                    .placeholder(placeholderFocus)
                    .error(placeholderFocus)
                    .into(iconView);
        } else {
            Glide.with(this.context).load(this.item.getLogo())
                    .placeholder(placeholderNormal)
                    .error(placeholderNormal)
                    .into(iconView);
        }
    }

    @Override
    public final void onClick(View v) {
        if (item != null) {
            Logger2.log("explorer_oversea", 3, "groupName = " + item.getGroupName());
            if (item.getStreamInfo() != null) {
                // Started from the current top activity rather than from this view's context.
                Intent intent = new Intent(ContextProvider.getTopActivity(), IptvContentListActivity.class);
                intent.setPackage("");
                intent.putExtra("iptv_xtream", true);
                intent.putExtra("iptv_xtream_play_url", item.getVideoUrl());
                ActivityLauncher.launch(intent);
            } else {
                Intent intent = new Intent(ContextProvider.getTopActivity(), PlayIptvActivity.class);
                intent.setPackage("");
                intent.putExtra("groupListName", item.getGroupName());
                // The whole channel object travels as an extra beside its group name.
                intent.putExtra("iptv_m3u", item);
                ActivityLauncher.launch(intent);
            }
        }
    }
}
