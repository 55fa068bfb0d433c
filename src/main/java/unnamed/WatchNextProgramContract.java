/*
 * Holds the content URI of the Android TV provider's watch-next program table; BaseColumns adds
 * the standard _ID and _COUNT column names.
 */
package unnamed;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class WatchNextProgramContract implements BaseColumns {
    public static final Uri CONTENT_URI = Uri.parse("content://android.media.tv/watch_next_program");

}
