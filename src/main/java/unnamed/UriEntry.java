/*
 * Value holder with final fields that pairs a URI with its MIME type and an AudioFormat stored as
 * supportedSet.
 */
package unnamed;

import android.net.Uri;

public final class UriEntry {

    public final Uri uri;
    public final AudioFormat supportedSet;
    public final String mimeType;

    public UriEntry(Uri uri, AudioFormat supportedSet, String mimeType) {
        this.uri = uri;
        this.supportedSet = supportedSet;
        this.mimeType = mimeType;
    }
}
