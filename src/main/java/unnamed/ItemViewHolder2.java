/*
 * Holds the views of one list row, looking each child up by id once in the constructor so binding
 * code can reuse the references.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

public final class ItemViewHolder2 extends FacetHolder {
    public final View itemView;
    public final View infoLayout;
    public final ImageView icon;
    public final TextView title;
    public final ImageView operateStart;
    public final ImageView operateEnd;

    public ItemViewHolder2(View view) {
        super(view);
        itemView = view;
        // findViewById returns null for an id the inflated layout lacks, so any of these fields
        // can be null.
        infoLayout = view.findViewById(R.id.item_info_layout);
        icon = view.findViewById(R.id.item_icon);
        title = view.findViewById(R.id.item_title);
        operateStart = view.findViewById(R.id.item_operate_start);
        operateEnd = view.findViewById(R.id.item_operate_end);
    }
}
