/*
 * RecyclerView row for an IPTV history entry, driven by D-pad focus. Each row has a content area
 * and a delete button. Focus changes restyle the content and show, enlarge or hide the delete
 * button. Key handling keeps horizontal moves between the two views according to direction. Clicks
 * either open the entry in one of two activities or hand it to deleteListener. history and
 * deleteListener are set from outside; clicks do nothing while they are null.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.IptvContentListActivity;
import com.ralsadex.browser.iptv.activity.PlayIptvActivity;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.browser.model.data.history.IHistory;
import com.ralsadex.browser.model.data.history.IptvHistory;

public final class WebHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener, View.OnKeyListener, View.OnClickListener {

    public final ImageView logoView;
    public final TextView titleView;
    public final TextView linkView;
    public final ImageView deleteView;
    public final View contentView;

    // 0 or 1: decides which horizontal key leads from the content view to the delete view
    public int direction;

    /**
     * Registers this holder as the focus, key and click listener on both views, so every callback
     * below first checks which view fired.
     */
    public WebHistoryViewHolder(View itemView) {
        super(itemView);
        logoView = itemView.findViewById(R.id.web_logo);
        titleView = itemView.findViewById(R.id.web_title);
        linkView = itemView.findViewById(R.id.web_link);
        deleteView = itemView.findViewById(R.id.web_delete);
        contentView = itemView.findViewById(R.id.web_content);
        contentView.setOnFocusChangeListener(this);
        contentView.setOnKeyListener(this);
        contentView.setOnClickListener(this);
        deleteView.setOnFocusChangeListener(this);
        deleteView.setOnClickListener(this);
        deleteView.setOnKeyListener(this);
    }

    /**
     * This is the entry shown by this row; while it is null, neither click has any effect.
     */
    public IptvHistory history;
    public DeleteListener<IHistory> deleteListener;

    @Override
    public void onClick(View v) {
        if (java.util.Objects.equals(v, contentView)) {
            if (history != null) {
                M3uBean m3uBean = new M3uBean();
                m3uBean.setLogo(history.getLogo());
                m3uBean.setTitle(history.getTitle());
                m3uBean.setGroupName(history.getGroupName());
                m3uBean.setVideoUrl(history.getVideoUrl());
                m3uBean.setIptvUrl(history.getIptvUrl());
                m3uBean.setPlayListName(history.getPlayListName());
                m3uBean.setStreamInfo(history.getStreamInfo());
                // An entry with stream info, or with an empty or null playlist name, opens the
                // content list as an xtream item using its video URL. For example, a null
                // streamInfo with the playlist name "News" goes to PlayIptvActivity with the group
                // name and the bean.
                if (m3uBean.getStreamInfo() != null || TextUtils.isEmpty(m3uBean.getPlayListName())) {
                    Intent intent = new Intent(ContextProvider.getTopActivity(), IptvContentListActivity.class);
                    intent.setPackage("com.ralsadex.browser");
                    intent.putExtra("iptv_xtream", true);
                    intent.putExtra("iptv_xtream_play_url", m3uBean.getVideoUrl());
                    ActivityLauncher.launch(intent);
                } else {
                    Intent intent = new Intent(ContextProvider.getTopActivity(), PlayIptvActivity.class);
                    intent.setPackage("com.ralsadex.browser");
                    intent.putExtra("groupListName", m3uBean.getGroupName());
                    intent.putExtra("iptv_m3u", m3uBean);
                    ActivityLauncher.launch(intent);
                }
            }
        } else if (java.util.Objects.equals(v, deleteView)) {
            if (history != null && null != deleteListener) {
                deleteListener.deleteItem(history);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (java.util.Objects.equals(v, contentView)) {
            if (hasFocus) {
                contentView.setBackgroundResource(R.drawable.bg_ua_item_focus);
                titleView.setTextColor(Color.BLACK);
                linkView.setTextColor(Color.BLACK);
                deleteView.setVisibility(View.VISIBLE);
                deleteView.setScaleX(1f);
                deleteView.setScaleY(1f);
            } else {
                contentView.setBackground(null);
                titleView.setTextColor(Color.WHITE);
                if (AccessibilityState.enabled) {
                    linkView.setTextColor(ColorResolver.getColor(R.color.talkback_white_90));
                } else {
                    linkView.setTextColor(ColorResolver.getColor(R.color.element_primary_white_40));
                }
                // Focus has moved from content to delete, so the delete view stays visible and is
                // enlarged by 16% to mark it. Otherwise focus has left the row and the delete view
                // hides.
                if (deleteView.hasFocus()) {
                    deleteView.setVisibility(View.VISIBLE);
                    deleteView.setScaleX(1.16f);
                    deleteView.setScaleY(1.16f);
                    deleteView.requestFocus();
                } else {
                    deleteView.setVisibility(View.INVISIBLE);
                }
            }
        } else if (java.util.Objects.equals(v, deleteView)) {
            // The delete view hides only when focus has left both views. Moving back to content is
            // handled by the content branch, which shows it again.
            if (!hasFocus && !contentView.hasFocus()) {
                deleteView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only key-down events are acted on. Returning true consumes the key; returning false leaves
     * it to the default focus search.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (java.util.Objects.equals(v, contentView)) {
            if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                // The key toward the delete view (right for direction 0, left for 1) is left to
                // default navigation. The opposite horizontal key is swallowed, so focus cannot
                // leave the row sideways from the content.
                if ((direction == 0 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) ||
                        (direction == 1 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
                    return false;
                }
                if ((direction == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) ||
                        (direction == 1 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
                    return true;
                }
            }
        } else if (java.util.Objects.equals(v, deleteView)) {
            if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                // From delete, the key pointing further outward is swallowed.
                if ((direction == 0 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) ||
                        (direction == 1 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
                    return true;
                }
                // Any other key except DPAD_CENTER, up and down included, moves focus back to
                // content and is consumed. For example, with direction 0, LEFT from delete lands
                // on content.
                if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
                    contentView.requestFocus();
                    return true;
                }
            }
        }
        // Key-up events, center on the delete view and all remaining keys fall through unhandled.
        return false;
    }
}
