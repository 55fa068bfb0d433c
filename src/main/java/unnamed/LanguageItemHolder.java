/*
 * Row holder that finds the name text and the select icon once, at construction, and registers
 * itself as the row's focus listener, so focus alone drives the row's text colour and scale.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

/**
 * A row of the language list (language_switch_list_item): the language name and its select mark.
 * (It was the second file of UserAgentViewHolder; that name stays with the user-agent row.)
 */
public final class LanguageItemHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener {

    /**
     * Shows the language's display name, which LanguageListAdapter sets.
     */
    public final TextView userAgentOption;

    /**
     * Its selected state marks the chosen language.
     */
    public final ImageView switchButton;

    public LanguageItemHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.user_agent_option);
        // getClass() acts as a null check, so a missing view throws NullPointerException during
        // construction.
        view.getClass();
        this.userAgentOption = (TextView) view;
        view = itemView.findViewById(R.id.user_agent_switch_btn);
        view.getClass();
        this.switchButton = (ImageView) view;
        itemView.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Null check on the view that changed focus, done the same way as in the constructor.
        v.getClass();
        TextView view = this.userAgentOption;
        // A focused row switches to black text and grows by 2 percent. Losing focus restores white
        // text and a scale of 1.0.
        if (hasFocus) {
            view.setTextColor(Color.BLACK);
            // The animator starts from the current scale, so a quick focus change in the middle of
            // an animation reverses smoothly.
            v.animate().scaleX(1.02f).scaleY(1.02f).start();
        } else {
            view.setTextColor(Color.WHITE);
            v.animate().scaleX(1.0f).scaleY(1.0f).start();
        }
    }
}
