/*
 * Holds a list row's speed label and selection icon, which are looked up once when the row's view
 * is created.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

public final class SpeedViewHolder extends RecyclerView.ViewHolder {
    public final TextView speedText;
    public final ImageView selectedIcon;

    public SpeedViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_speed);
        // getClass() works as a null check: a missing view id throws NullPointerException here
        // rather than at first use.
        findViewById.getClass();
        this.speedText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.iv_selected);
        findViewById2.getClass();
        this.selectedIcon = (ImageView) findViewById2;
    }
}
