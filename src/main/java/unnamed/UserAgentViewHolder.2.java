package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

public final class UserAgentViewHolder extends RecyclerViewHolderBase implements View.OnFocusChangeListener {

    public final TextView userAgentOption;

    public final ImageView switchButton;

    public UserAgentViewHolder(View itemView) {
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
        v.getClass();
        TextView view = this.userAgentOption;
        // A focused row switches to black text and grows by 2 percent. Losing focus restores white
        // text and a scale of 1.0.
        if (hasFocus) {
            view.setTextColor(Color.BLACK);
            ViewPropertyAnimator2 x = ViewAnimatorFactory.animate(v);
            x.scaleX(1.02f);
            x.scaleY(1.02f);
            x.start();
        } else {
            view.setTextColor(Color.WHITE);
            ViewPropertyAnimator2 x = ViewAnimatorFactory.animate(v);
            x.scaleX(1.0f);
            x.scaleY(1.0f);
            x.start();
        }
    }
}
