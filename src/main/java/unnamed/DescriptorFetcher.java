/*
 * Glide fetcher that opens a content Uri for reading. With mode 0 it yields an
 * AssetFileDescriptor, and with any other mode it yields the ParcelFileDescriptor inside one. The
 * mode is fixed at construction and decides both the declared data class and the object
 * loadResource returns, so the two always agree for an instance.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class DescriptorFetcher extends LocalUriFetcher {
    public final int mode;

    public DescriptorFetcher(ContentResolver contentResolver, Uri uri, int i) {
        super(contentResolver, uri);
        this.mode = i;
    }

    @Override // Glide's DataFetcher
    public final Class getDataClass() {
        switch (this.mode) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override // Glide's LocalUriFetcher
    public final void close(Object obj) throws IOException {
        // The mode must be the same one that chose the data type in loadResource, because the cast
        // depends on it.
        switch (this.mode) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((ParcelFileDescriptor) obj).close();
                return;
        }
    }

    @Override // Glide's LocalUriFetcher
    public final Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        switch (this.mode) {
            case 0:
                AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                if (openAssetFileDescriptor != null) {
                    return openAssetFileDescriptor;
                }
                // A null result from the resolver becomes FileNotFoundException with the Uri in
                // the message, so callers never get null.
                throw new FileNotFoundException(CommonUtils2.concatWithUri(uri, "FileDescriptor is null for: "));
            default:
                AssetFileDescriptor openAssetFileDescriptor2 = contentResolver.openAssetFileDescriptor(uri, "r");
                if (openAssetFileDescriptor2 != null) {
                    // Both modes open the same "r" asset descriptor; here only its inner
                    // ParcelFileDescriptor is returned, and close later acts on that alone.
                    return openAssetFileDescriptor2.getParcelFileDescriptor();
                }
                throw new FileNotFoundException(CommonUtils2.concatWithUri(uri, "FileDescriptor is null for: "));
        }
    }
}
