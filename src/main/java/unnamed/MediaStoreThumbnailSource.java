/*
 * Supplies image thumbnails from the media store. The query looks up a thumbnail's file path for
 * an image, convert returns a loader built on this source, and createFetcher opens a URI through a
 * descriptor fetcher.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaStoreThumbnailSource implements ThumbnailQuery, Converter, FetcherFactory {
   public static final String[] PROJECTION = new String[]{"_data"};
   public final ContentResolver resolver;

   public MediaStoreThumbnailSource(ContentResolver resolver) {
      this.resolver = resolver;
   }

   @Override
   public DataFetcher createFetcher(Uri uri){
      return new DescriptorFetcher(this.resolver, uri, 1);
   }

   @Override
   public Cursor queryThumbnailData(Uri uri) {
      // The URI's last path segment is used as the image id, and only thumbnails of kind 1 are
      // matched.
      String[] selectionArgs = new String[]{uri.getLastPathSegment()};
      return this.resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND image_id = ?", selectionArgs, (String)null);
   }

   @Override
   public ConvertResult convert(ConvertInput input) {
      return new ThumbnailLoader(this);
   }


}
