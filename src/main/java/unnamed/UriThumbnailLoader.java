/*
 * Glide model loader for media store URIs, with three behaviours picked by kind. Kind 0 loads any
 * media store URI through a UriDataFetcher, kind 1 serves image thumbnails, and kind 2 serves
 * video thumbnails through ThumbFetcher. create casts the model to Uri and declines by returning
 * null whenever the requested size or options rule out the thumbnail path.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;

public final class UriThumbnailLoader implements NodeFactory {
    public final Context context;
    public final int kind;

    public UriThumbnailLoader(Context context, int kind) {
        this.kind = kind;
        // Kinds 1 and 2 keep the application context, while kind 0 keeps the context exactly as
        // given.
        switch (kind) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            case 2:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    @Override
    public final boolean canHandle(Object obj) {
        switch (this.kind) {
            case 0:
                return MediaStoreUtil.isMediaStoreUri((Uri) obj);
            case 1:
                Uri uri = (Uri) obj;
                // Images are told apart by having no video path segment, so kinds 1 and 2 split
                // media store URIs between them.
                return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
            default:
                Uri uri2 = (Uri) obj;
                return MediaStoreUtil.isMediaStoreUri(uri2) && uri2.getPathSegments().contains("video");
        }
    }

    @Override
    public final ModelLoader.LoadData create(Object obj, int width, int height, Options options) {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                Uri uri = (Uri) obj;
                return new ModelLoader.LoadData(new ObjectKey(uri), new UriDataFetcher(0, context, uri));
            case 1:
                Uri uri2 = (Uri) obj;
                // Only sizes up to 512 by 384 use the thumbnail, and Integer.MIN_VALUE, Glide's
                // original-size marker, is rejected. Example: 300 by 200 passes, while 600 by 200
                // returns null.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    return new ModelLoader.LoadData(new ObjectKey(uri2), ThumbFetcher.buildImageFetcher(context, uri2));
                }
                return null;
            default:
                Uri uri3 = (Uri) obj;
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    Long frame = (Long) options.get(VideoDecoder.TARGET_FRAME);
                    // Only a target frame of -1, Glide's default frame, may use the video
                    // thumbnail. A null or any other frame returns null.
                    if (frame != null && frame.longValue() == -1) {
                        return new ModelLoader.LoadData(new ObjectKey(uri3), ThumbFetcher.buildVideoFetcher(context, uri3));
                    }
                }
                return null;
        }
    }
}
