/*
 * Looks up video thumbnails through a ContentResolver and hands out a fetcher and a converter
 * built on the same resolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailCursorProvider implements ThumbnailQuery, Converter, ThumbnailLoader {
    public static final String[] projection = {"_data"};

    public final ContentResolver resolver;

    public ThumbnailCursorProvider(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }

    @Override
    public Cursor query(Uri uri) {
        String lastPathSegment = uri.getLastPathSegment();
        String[] strArr = projection;
        // Uses the URI's last path segment as the video id and asks only for the _data column of
        // kind 1 (MINI_KIND) thumbnails; the cursor is returned as is and may be null.
        Cursor query = this.resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, strArr, "kind = 1 AND video_id = ?", new String[]{lastPathSegment}, null);
        return query;
    }

    @Override
    public MediaFetcher createFetcher(Uri uri) {
        return new ThumbnailFetcher(1, uri, resolver);
    }

    @Override
    public BaseAdapterWrapper convert(ConvertInput convertRequest) {
        return new ThumbnailConverter(this);
    }
}
