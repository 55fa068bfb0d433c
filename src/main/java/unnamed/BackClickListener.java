/*
 * One click handler shared by two unrelated screens, told apart only by type. Type 7 casts its
 * target to a PlaybackSourceAdapter and every other type to an IllustrationDetailView. A target
 * that does not match its type fails with a ClassCastException on the first click.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.portal.browse.fragment.MovieDetailFragment;
import com.ralsadex.ff.component.oversea.view.widget.purpose.IllustrationDetailView;

/**
 * The illustrations page's back button (type 3, target the IllustrationDetailView): back to the
 * purpose. Type 7, target a PlaybackSourceAdapter: its edit row opens the source preferences
 * through the list's host (MovieDetailFragment.onItemClick).
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public BackClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 7) {
            PlaybackSourceAdapter adapter = (PlaybackSourceAdapter) target;
            // With no click handler attached yet, the edit row ignores the click.
            if (adapter.clickHandler != null) {
                ((MovieDetailFragment) adapter.clickHandler.host).onItemClick(true);
            }
            return;
        }
        IllustrationDetailView illustration = (IllustrationDetailView) target;
        // Without a view model the back button does nothing and the page stays.
        if (illustration.cmpViewModel != null) {
            illustration.cmpViewModel.dispatch(DefaultPolicy.INSTANCE);
        }
    }
}
