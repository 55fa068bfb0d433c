/*
 * Binds one podcast history row for D-pad navigation: a content area that opens playback, with a
 * delete icon beside it. The holder is the click, focus and key listener for both views and
 * branches on which view fired. Focus on the content highlights the row and reveals the icon. Key
 * handling keeps horizontal moves between the two views and consumes the outward ones. The
 * history, delete listener and layout direction are public fields set from outside.
 */
package unnamed;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.bean.PodcastMediaInfo;
import com.ralsadex.browser.model.data.history.IHistory;
import com.ralsadex.browser.model.data.history.PodcastHistory;

public final class PodcastHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
        View.OnFocusChangeListener, View.OnKeyListener {
    public DeleteListener<IHistory> deleteListener;

    public final ImageView logoView;
    public final ImageView deleteView;
    public final TextView titleView;
    public final TextView linkView;
    public final View contentView;
    public PodcastHistory history;
    /**
     * Starts at 0, which is LAYOUT_DIRECTION_LTR, until assigned.
     */
    public int layoutDirection;

    public PodcastHistoryViewHolder(View itemView) {
        super(itemView);
        logoView = (ImageView) itemView.findViewById(R.id.web_logo);
        titleView = (TextView) itemView.findViewById(R.id.web_title);
        linkView = (TextView) itemView.findViewById(R.id.web_link);
        deleteView = (ImageView) itemView.findViewById(R.id.web_delete);
        contentView = itemView.findViewById(R.id.web_content);
        contentView.setOnFocusChangeListener(this);
        contentView.setOnKeyListener(this);
        contentView.setOnClickListener(this);
        deleteView.setOnFocusChangeListener(this);
        deleteView.setOnClickListener(this);
        deleteView.setOnKeyListener(this);
        logoView.setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    public void onClick(View v) {
        // A click copies the show, episode, ids, play URL and poster URLs into a PodcastMediaInfo
        // and asks the BrowseApi service to open the player; with no history bound, clicks do
        // nothing.
        if (java.util.Objects.equals(v, contentView)) {
            if (history != null) {
                PodcastMediaInfo podcastMediaInfo = new PodcastMediaInfo(history.getShowName(), history.getEpisodeName(),
                        history.getItunesId(), history.getIndexId(), history.getItunesEpId(),
                        history.getIndexEpId(), history.getPlayUrl(), history.getEpisodePosterUrl());
                podcastMediaInfo.setShowPosterUrl(history.getShowPosterUrl());
                podcastMediaInfo.setFeedUrl(history.getFeedUrl());
                podcastMediaInfo.setFeedUrlItemId(history.getFeedUrlItemId());
                podcastMediaInfo.setSpotId(history.getSpotId());
                ((BrowseApi) ServiceLocator3.get(BrowseApi.class)).openPlayPodcastActivity(podcastMediaInfo);
            }
        } else if (java.util.Objects.equals(v, deleteView)) {
            // Removal is left to the listener, and nothing happens unless both a history and a
            // listener are set.
            if (history != null && deleteListener != null) {
                this.deleteListener.deleteItem(history);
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
                // The link colour on blur depends on AccessibilityState.enabled, choosing
                // talkback_white_90 when it is set.
                if (AccessibilityState.enabled) {
                    linkView.setTextColor(ColorResolver.getColor(R.color.talkback_white_90));
                } else {
                    linkView.setTextColor(ColorResolver.getColor(R.color.element_primary_white_40));
                }
                // When focus has passed from the content to the icon, the icon stays visible at
                // 1.16 scale and requests focus again; otherwise it becomes INVISIBLE, which still
                // keeps its layout space.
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
            // The icon hides only when neither it nor the content holds focus, so moving between
            // the two never hides it.
            if (!hasFocus && !contentView.hasFocus()) {
                deleteView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (java.util.Objects.equals(v, contentView)) {
            if (event != null) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // A key-down toward the start edge (left in LTR, right in RTL) is consumed so
                    // focus cannot leave the row that way; other keys and key-up events return
                    // false for normal handling.
                    if ((layoutDirection == View.LAYOUT_DIRECTION_LTR && keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                            || (layoutDirection == View.LAYOUT_DIRECTION_RTL && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
                        return true;
                    }
                }
            }
        } else if (java.util.Objects.equals(v, deleteView)) {
            if (event != null) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // On the icon, the end-edge key is consumed. Every other key-down except
                    // DPAD_CENTER sends focus back to the content and is consumed, so up, down and
                    // start-edge keys land on the content. DPAD_CENTER is left to normal handling.
                    if ((layoutDirection == View.LAYOUT_DIRECTION_LTR && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                            || (layoutDirection == View.LAYOUT_DIRECTION_RTL && keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
                        return true;
                    } else if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
                        contentView.requestFocus();
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
