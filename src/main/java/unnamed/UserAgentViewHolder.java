/*
 * Holds one user-agent row of a RecyclerView, with a label and a switch, and listens for focus on
 * the whole row. On focus it darkens the label and enlarges the row; when focus is lost it
 * reverses both.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.common.view.CustomSwitch;

public final class UserAgentViewHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener {
    public final TextView optionView;
    public final CustomSwitch switchView;

    public UserAgentViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.user_agent_option);
        // The getClass calls throw a NullPointerException at once if either view id is missing
        // from the row layout.
        findViewById.getClass();
        this.optionView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.user_agent_switch);
        findViewById2.getClass();
        this.switchView = (CustomSwitch) findViewById2;
        view.setOnFocusChangeListener(this);
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        view.getClass();
        TextView textView = this.optionView;
        if (hasFocus) {
            // -16777216 is opaque black as an ARGB int; the row scales to 104% while focused.
            textView.setTextColor(-16777216);
            view.animate().scaleX(1.04f).scaleY(1.04f).start();
            return;
        }
        // -1 is opaque white as an ARGB int; the row animates back to its normal size.
        textView.setTextColor(-1);
        view.animate().scaleX(1.0f).scaleY(1.0f).start();
    }
}
