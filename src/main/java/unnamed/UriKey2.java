/*
 * Immutable key made of a Uri and a tag string, either of which may be null, read from a
 * ValueHolder's first and second values. It compares and hashes on both fields. It also exposes an
 * EMPTY instance, field keys and a creator for bundle conversion.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.util.Util;

public final class UriKey2 implements BundleConvertible {
    public final Uri uri;
    public final String tag;
    public static final UriKey2 EMPTY;
    public static final String FIELD_URI_KEY;
    public static final String FIELD_TAG_KEY;
    public static final String FIELD_EXTRA_KEY;
    public static final BundleableCreator CREATOR;

    public UriKey2(ValueHolder holder) {
        this.uri = (Uri) holder.first;
        this.tag = (String) holder.second;
    }

    static {
        ValueHolder bs = new ValueHolder(14, false);
        EMPTY = new UriKey2(bs);
        int sdkInt = Util.SDK_INT;
        // Base 36 turns 0, 1 and 2 into the keys "0", "1" and "2".
        FIELD_URI_KEY = Integer.toString(0, 36);
        FIELD_TAG_KEY = Integer.toString(1, 36);
        FIELD_EXTRA_KEY = Integer.toString(2, 36);
        CREATOR = new BundleableCreator(2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriKey2)) {
            return false;
        }
        UriKey2 uriKey = (UriKey2) obj;
        return Util.areEqual(this.uri, uriKey.uri) && Util.areEqual(this.tag, uriKey.tag);
    }

    @Override
    public final int hashCode() {
        Uri uri2 = this.uri;
        int i = 0;
        // For example, a null uri and tag "a" give 0*31 + 97 = 97.
        int hashCode = (uri2 == null ? 0 : uri2.hashCode()) * 31;
        String str = this.tag;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }
}
