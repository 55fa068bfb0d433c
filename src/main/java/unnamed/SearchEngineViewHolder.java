/*
 * Holds a search engine row's icon and name. On focus the name is selected, shown, and the row is
 * scaled to 116%. On losing focus the name is deselected and hidden with GONE, and the scale is
 * restored to 100%.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

import java.util.Objects;

public final class SearchEngineViewHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener {
    public final ImageView iconView;
    public final TextView nameView;

    public SearchEngineViewHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.icon_search_engine);
        Objects.requireNonNull(view);
        this.iconView = (ImageView) view;
        View view2 = itemView.findViewById(R.id.search_engine_name);
        Objects.requireNonNull(view2);
        this.nameView = (TextView) view2;
        itemView.setOnFocusChangeListener(this);
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.nameView.setSelected(true);
            this.nameView.setVisibility(View.VISIBLE);
            // A null view only skips the scaling. The name still changes state either way.
            if (v != null) {
                v.setScaleX(1.16f);
            }
            if (v != null) {
                v.setScaleY(1.16f);
                return;
            }
            return;
        }
        this.nameView.setSelected(false);
        this.nameView.setVisibility(View.GONE);
        if (v != null) {
            v.setScaleX(1.0f);
        }
        if (v != null) {
            v.setScaleY(1.0f);
        }
    }
}
