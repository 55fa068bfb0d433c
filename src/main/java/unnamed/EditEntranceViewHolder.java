/*
 * Binds a list item holding an edit button that opens SubscriptionActivity on click and switches
 * its label between black and white as focus changes.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.activity.SubscriptionActivity;

public final class EditEntranceViewHolder extends RecyclerItemHolder implements View.OnClickListener, View.OnFocusChangeListener {
    public final TextView editButton;

    public EditEntranceViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.btn_edit);
        editButton = (TextView) findViewById;

        // setCompoundDrawables draws the drawable at its set bounds, so a 24-dimen square is given
        // here; a null drawable is passed through and no left icon is shown.
        Drawable drawable = DrawableUtils.getDrawable(editButton.getContext(), R.drawable.ic_edit_selector);
        if (drawable != null) {
            drawable.setBounds(0, 0, DimenResolver.resolve(R.dimen.dimen_24), DimenResolver.resolve(R.dimen.dimen_24));
        }
        editButton.setCompoundDrawables(drawable, null, null, null);
        editButton.setOnClickListener(this);
        // These tags change nothing in this class; they are keys that other code can read back
        // from the button and the item view.
        editButton.setTag(R.id.subscribe_entrance_tag, "subscribe_entrance");
        editButton.setTag(R.id.drawer_open_focus_event, true);
        itemView.setTag(R.id.rv_spots_list, 0);
        editButton.setOnFocusChangeListener(this);
    }

    @Override
    public final void onClick(View view) {
        ActivityLauncher.launch(SubscriptionActivity.class);
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Focus only toggles the label colour, black while focused and white otherwise.
        if (hasFocus) {
            editButton.setTextColor(Color.BLACK);
        } else {
            editButton.setTextColor(Color.WHITE);
        }
    }
}
