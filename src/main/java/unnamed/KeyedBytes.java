/*
 * Parcelable that pairs a string key from StringParcelable with a byte array; value equality
 * covers both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class KeyedBytes extends StringParcelable {
    public final byte[] data;

    // Parcelable support
    public static final Parcelable.Creator<KeyedBytes> CREATOR = new CreatorFactory2(5);

    public KeyedBytes(Parcel parcel) {
        super(parcel.readString());
        // Reads the key and then the bytes, the same order in which writeToParcel writes them;
        // changing only one of the two orders breaks unparcelling.
        this.data = parcel.createByteArray();
    }

    // equals/hashCode include the byte array

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || KeyedBytes.class != obj.getClass()) {
                return false;
            }
            KeyedBytes other = (KeyedBytes) obj;
            if (!this.key.equals(other.key)) {
                return false;
            }
            // Bytes compare by content, so two instances with equal keys and equal arrays are
            // equal even when the arrays are distinct objects.
            return Arrays.equals(this.data, other.data);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the array contents as well, which keeps hashCode consistent with equals.
        return Arrays.hashCode(this.data) + CommonUtils2.hashCombine(527, 31, this.key);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeByteArray(data);
    }

    public KeyedBytes(String key, byte[] data) {
        super(key);
        this.data = data;
    }
}
