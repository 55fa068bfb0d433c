/*
 * Sets up the home-page entrance row once in the constructor. Its edit button gets a sized icon,
 * two tags and itself as the click and focus listener. A click launches SubscriptionActivity, and
 * focus changes swap the text colour.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.activity.SubscriptionActivity;

/**
 * The subscribe entrance at the top of the home page (layout_subscribe_entrance): its edit button
 * opens the subscriptions screen; its text is black while focused and white otherwise.
 */
public final class SubscribeEntranceHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Both the click and focus listeners are attached here, so its colour tracks focus from the
     * first change.
     */
    public final TextView editButton;

    public SubscribeEntranceHolder(View view) {
        super(view);
        this.editButton = view.findViewById(R.id.btn_edit);
        // setCompoundDrawables draws with the drawable's bounds, so it is given a square
        // dimen_24 size first.
        Drawable editDrawable = ContextCompat.getDrawable(editButton.getContext(), R.drawable.ic_edit_selector);
        if (editDrawable != null) {
            // The dimen converts to pixels, and the same value is used for width and height to
            // keep the icon square.
            int width = DimenResolver.pixelSize(R.dimen.dimen_24);
            editDrawable.setBounds(0, 0, width, width);
        }
        // A null drawable still goes through, leaving the button with no icon rather than failing.
        editButton.setCompoundDrawables(editDrawable, null, null, null);
        editButton.setOnClickListener(this);
        // Other code can find the entrance among focused views by this tag.
        editButton.setTag(R.id.subscribe_entrance_tag, "subscribe_entrance");
        // Marks the button as one that fires a drawer-open focus event.
        editButton.setTag(R.id.drawer_open_focus_event, true);
        // The entrance is always row 0, stored under the tag bound rows set to their position.
        view.setTag(R.id.rv_spots_list, 0);
        // Registered last, after every other setup step on the button.
        editButton.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        // Started from the view's own context; nothing is passed in the intent.
        view.getContext().startActivity(new Intent(view.getContext(), SubscriptionActivity.class));
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Black while focused and white otherwise; the initial colour is whatever the layout sets
        // until the first change.
        editButton.setTextColor(hasFocus ? Color.BLACK : Color.WHITE);
    }
}
