/*
 * Builds the leanback presenters for the IPTV columns. createAdapter makes a new ColumnPresenter
 * on each call and attaches the listener to it; the presenter picks its layout by view type and
 * sets each item's text through labelOf.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.Presenter;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLNavigationItem;
import com.ralsadex.uniplayer_iptv.xtream.bean.BaseAbstractCategory;

/**
 * The presenters of the IPTV type and category columns, beside TabAdapterFactory's stream
 * presenter: view type 1 is the content page's navigation item, any other the player list's
 * text row. Both report focus and clicks to the given listener.
 */
public final class AdapterFactory {
    private AdapterFactory() {
    }

    /**
     * Each call returns a new presenter, so two columns never share one listener registration.
     */
    public static ListItemStateBinder createAdapter(int viewType, FragmentActivity context, ContentClickListener listener) {
        ColumnPresenter presenter = new ColumnPresenter(viewType);
        presenter.setOnItemStateChangedListener(listener);
        return presenter;
    }

    /** A type shows its name, the "all channels" entry its label, a category its name. */
    static CharSequence labelOf(Object item) {
        // The types are tested in this order and the first match wins; any other item yields null,
        // so the row shows no text.
        if (item instanceof TypeItem) {
            return ((TypeItem) item).name;
        } else if (item instanceof AllCategory) {
            return ((AllCategory) item).name;
        } else if (item instanceof BaseAbstractCategory) {
            return ((BaseAbstractCategory) item).getCategoryName();
        }
        return null;
    }

    static final class ColumnPresenter extends ListItemStateBinder {
        final int viewType;

        ColumnPresenter(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Only 1 selects the content layout; 0, 2 or any other value gets the play-list
            // layout.
            int layout = viewType == 1 ? R.layout.iptv_content_category_item : R.layout.iptv_play_category_item;
            return new Presenter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
            // The base binder runs first, so the label is set after whatever the base binder does
            // for the item.
            super.onBindViewHolder(holder, item);
            View view = holder.view;
            // A navigation item takes its text through setTextContent. Any other view must be a
            // TextView, or the cast throws ClassCastException.
            if (view instanceof TCLNavigationItem) {
                ((TCLNavigationItem) view).setTextContent(labelOf(item));
            } else {
                ((TextView) view).setText(labelOf(item));
            }
        }
    }
}
