/*
 * Finds the horizontal list and the edit button in the row view. The button is wired once per
 * holder to open MostVisitedActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.activity.MostVisitedActivity;
import com.ralsadex.browser.portal.home.view.HorizontalFocusRecycleView;

/**
 * The most visited row on the home page (layout_main_page_most_visited): the sites in a
 * horizontal list, and an edit button that opens the most visited screen.
 */
public final class MostVisitedHolder extends RecyclerView.ViewHolder {
    public final HorizontalFocusRecycleView listView;
    public final TextView editButton;

    public MostVisitedHolder(View view) {
        super(view);
        this.listView = view.findViewById(R.id.rv_most_visited);
        this.editButton = view.findViewById(R.id.btn_most_visited_edit);
        // The listener is set in the constructor rather than on bind, so rebinding never adds
        // another one. It starts the activity from the clicked view's own context.
        this.editButton.setOnClickListener(v ->
                v.getContext().startActivity(new Intent(v.getContext(), MostVisitedActivity.class)));
    }
}
