/*
 * Drives one focusable history row on a D-pad screen. The content area and the delete icon share
 * this one listener object, which tells them apart by comparing views. Focus on the content
 * restyles it and reveals the icon. Losing focus hides the icon unless focus moved onto the icon
 * itself, and the icon hides itself once focus leaves both parts. Keys keep focus inside the row's
 * two parts. Clicks either open the stored URL through the browse service or pass the entry to the
 * fragment. The binder must set history, offset and fragment before the row is used.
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
import com.ralsadex.browser.model.data.BrowseHistory;

/**
 * One web page history row (browse_history_item): a click on the row opens the page in the
 * browser, a click on its delete button hands the entry to the listener. Like the other history
 * rows, delete shows while the row is focused and is reached with the key towards the row's end
 * (offset: the layout direction, 0 left-to-right, 1 right-to-left).
 */
public final class HistoryItemViewHolder extends RecyclerView.ViewHolder
        implements View.OnFocusChangeListener, View.OnKeyListener, View.OnClickListener {
    public final View contentView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView urlView;
    public final ImageView stateIcon;
    /**
     * Null until the row is bound; clicks are ignored while it is null.
     */
    public BrowseHistory history;
    public boolean selected;
    /**
     * Any value other than 0 is treated as right-to-left.
     */
    public int offset;
    /**
     * May be null, in which case delete clicks do nothing.
     */
    public HistoryItemDeleteListener fragment;

    public HistoryItemViewHolder(View view) {
        super(view);
        contentView = view.findViewById(R.id.web_content);
        iconView = view.findViewById(R.id.web_logo);
        titleView = view.findViewById(R.id.web_title);
        urlView = view.findViewById(R.id.web_link);
        stateIcon = view.findViewById(R.id.web_delete);
        contentView.setOnFocusChangeListener(this);
        contentView.setOnKeyListener(this);
        contentView.setOnClickListener(this);
        stateIcon.setOnFocusChangeListener(this);
        stateIcon.setOnKeyListener(this);
        stateIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (history == null) {
            return;
        }
        // The browse service is looked up on every click rather than held by the row.
        if (v == contentView) {
            ((BrowseApi) ServiceLocator3.getService(BrowseApi.class)).openBrowsePage(history.getUrl());
        } else if (v == stateIcon && fragment != null) {
            fragment.deleteItem(history);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == contentView) {
            if (hasFocus) {
                contentView.setBackgroundResource(R.drawable.bg_ua_item_focus);
                titleView.setTextColor(Color.BLACK);
                urlView.setTextColor(Color.BLACK);
                stateIcon.setVisibility(View.VISIBLE);
            } else {
                contentView.setBackground(null);
                titleView.setTextColor(Color.WHITE);
                urlView.setTextColor(ColorResolver.getColor(AccessibilityState.enabled
                        ? R.color.talkback_white_90 : R.color.element_primary_white_40));
                // When focus moves from the content to the icon, the icon already reports focus
                // here, so it stays visible and can be reached.
                if (!stateIcon.hasFocus()) {
                    stateIcon.setVisibility(View.INVISIBLE);
                }
            }
        } else if (v == stateIcon && !hasFocus && !contentView.hasFocus()) {
            // The icon is hidden only when focus has left the row entirely, not when it has gone
            // back to the content.
            stateIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down events are handled; key-up and other actions return false and pass on
        // unhandled.
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Example: with offset 0 (left-to-right), right leads to delete and left leads back; with
        // offset 1 the two are swapped.
        int towardsEnd = offset == 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
        int towardsStart = offset == 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        if (v == contentView) {
            // Towards the end moves on to delete; towards the start is kept in the row.
            return keyCode == towardsStart;
        }
        if (v == stateIcon) {
            // On the icon, the key towards the end is consumed, so focus cannot leave the row past
            // its last part.
            if (keyCode == towardsEnd) {
                return true;
            }
            // Center and Enter fall through so that the click can fire. Every other key, including
            // up, down and towards the start, sends focus back to the content and is consumed, so
            // vertical moves always pass through the content first.
            if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                contentView.requestFocus();
                return true;
            }
        }
        return false;
    }
}
