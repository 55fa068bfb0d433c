package unnamed;

import android.content.ContentValues;

/**
 * Stands in for androidx.tvprovider's WatchNextProgram (tvprovider is not served): one row of the
 * TV provider's watch-next table.
 */
public class PlayNextEntry {
    public ContentValues values;

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }
}
