package unnamed;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.ralsadex.browser.R;

/**
 * Adapter over a Cursor whose rows must have an "_id" column. New rows can only be inflated by
 * QuerySuggestionAdapter, because getView and getDropDownView cast this to that type.
 */
public abstract class CursorBackedAdapter extends BaseAdapter implements Filterable {
    public boolean autoRequery;
    public Cursor cursor;
    public boolean dataValid;
    public CursorChangeObserver changeObserver;
    public CursorDataSetObserver dataSetObserver;
    public int rowIdColumn;
    public SuggestionCursorFilter filter;

    /**
     * Replaces the current Cursor pointed to by this adapter with
     * <em>newCursor</em>, notifies any attached Observers of the change
     * in data and closes the previous Cursor.
     *
     * @param newCursor The Cursor that should be used.
     */
    public void swapCursor(Cursor newCursor) {
        Cursor oldCursor = cursor;
        // Passing the current cursor again does nothing, and clearing oldCursor keeps it from
        // being closed at the end.
        if (newCursor == oldCursor) {
            oldCursor = null;
        } else {
            // Observers are moved from the old cursor to the new one before the old one is closed,
            // so the closed cursor keeps no registrations.
            if (oldCursor != null) {
                if (changeObserver != null) {
                    oldCursor.unregisterContentObserver(changeObserver);
                }
                if (dataSetObserver != null) {
                    oldCursor.unregisterDataSetObserver(dataSetObserver);
                }
            }
            cursor = newCursor;
            if (newCursor != null) {
                if (changeObserver != null) {
                    newCursor.registerContentObserver(changeObserver);
                }
                if (dataSetObserver != null) {
                    newCursor.registerDataSetObserver(dataSetObserver);
                }
                // The new cursor must have an "_id" column; getItemId reads the index stored here.
                rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
                dataValid = true;
                // notify the observers about the new cursor
                notifyDataSetChanged();
            } else {
                // getItemId never reads the -1 index, because dataValid is false and it returns 0
                // first.
                rowIdColumn = -1;
                dataValid = false;
                // notify the observers about the lack of a data set
                notifyDataSetInvalidated();
            }
        }
        // The old cursor is closed last, after observers have been told about its replacement.
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    /**
     * Converts the cursor into a String.
     *
     * @param cursor The cursor to convert.
     * @return A String representing the value.
     */
    public abstract String convertToString(Cursor cursor);

    /**
     * Binds the content of the provided cursor to the specified view. This method
     * is called by {@link CursorBackedAdapter#getView(int, View, ViewGroup)} and
     * {@link CursorBackedAdapter#getDropDownView(int, View, ViewGroup)}.
     *
     * @param view   the view to bind the data to
     * @param cursor the cursor to get the data from
     */
    public abstract void bindView(View view, Cursor cursor);

    @Override
    public final int getCount() {
        if (dataValid && cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public final Object getItem(int position) {
        if (dataValid && cursor != null) {
            // The shared cursor is returned, moved to the position, not a row copy. A later move
            // changes what earlier callers see.
            cursor.moveToPosition(position);
            return cursor;
        } else {
            return null;
        }
    }

    @Override
    public final long getItemId(int position) {
        if (dataValid && cursor != null) {
            // A position the cursor cannot reach gives id 0, the same as having no data.
            if (cursor.moveToPosition(position)) {
                return cursor.getLong(rowIdColumn);
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An invalid data set or an unreachable position returns null after the failure call.
        if (!dataValid) {
            BundleHelper.failWithMessage("this should only be called when the cursor is valid");
            return null;
        }
        if (!cursor.moveToPosition(position)) {
            BundleHelper.failWithMessage(CommonUtils2.concatWithInt(position, "couldn't move cursor to position "));
            return null;
        }
        View v;
        // Only new rows get the SuggestionViewHolder tag and the refine icon. Recycled rows keep
        // theirs, so bindView is the only step done for each position.
        if (convertView == null) {
            // The suggestion adapter subclass supplies the inflater, layout and icon.
            QuerySuggestionAdapter adapter = (QuerySuggestionAdapter) this;
            v = adapter.inflater.inflate(adapter.itemLayoutRes, parent, false);
            v.setTag(new SuggestionViewHolder(v));
            ((ImageView) v.findViewById(R.id.edit_query)).setImageResource(adapter.queryRefineIconRes);
        } else {
            v = convertView;
        }
        bindView(v, cursor);
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (!dataValid) {
            return null;
        }
        cursor.moveToPosition(position);
        View v;
        if (convertView == null) {
            QuerySuggestionAdapter adapter = (QuerySuggestionAdapter) this;
            v = adapter.inflater.inflate(adapter.dropDownLayoutRes, parent, false);
        } else {
            v = convertView;
        }
        bindView(v, cursor);
        return v;
    }

    /**
     * Returns the {@link Filter} of this adapter, creating it on first use.
     */
    @Override
    public final Filter getFilter() {
        // The filter is created once, on first request, and then reused.
        if (filter == null) {
            SuggestionCursorFilter f = new SuggestionCursorFilter();
            f.adapter = this;
            filter = f;
        }
        return filter;
    }

}
