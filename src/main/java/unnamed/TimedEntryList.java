/*
 * Parcelable value holding an array of ShareableContent entries and a presentationTimeUs, where
 * -9223372036854775807 marks an unset time. writeToParcel writes the entry count, then each entry,
 * then the time, and the Parcel constructor reads them back in that same order. equals and
 * hashCode both use the array contents and the time, and toString leaves the time out when it is
 * unset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class TimedEntryList implements Parcelable {
    public static final Parcelable.Creator<TimedEntryList> CREATOR = new CreatorFactory(2);
    public final ShareableContent[] entries;
    public final long presentationTimeUs;

    public TimedEntryList(long presentationTimeUs, ShareableContent... entries) {
        this.presentationTimeUs = presentationTimeUs;
        // The varargs array is kept as is, so later changes to it show through.
        this.entries = entries;
    }

    public TimedEntryList(Parcel parcel) {
        // The read order must mirror writeToParcel; reading the time before the entries would
        // misread the stream.
        this.entries = new ShareableContent[parcel.readInt()];
        for (int i = 0; i < this.entries.length; i++) {
            this.entries[i] = (ShareableContent) parcel.readParcelable(ShareableContent.class.getClassLoader());
        }
        this.presentationTimeUs = parcel.readLong();
    }

    public TimedEntryList(ShareableContent... entries) {
        this(-9223372036854775807L, entries);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TimedEntryList.class != obj.getClass()) {
            return false;
        }
        TimedEntryList timedEntryList = (TimedEntryList) obj;
        // Arrays.equals compares entries element by element, so two instances built from separate
        // arrays with equal contents and the same time are equal.
        return Arrays.equals(this.entries, timedEntryList.entries) && this.presentationTimeUs == timedEntryList.presentationTimeUs;
    }

    public final int hashCode() {
        int hashCode = Arrays.hashCode(this.entries) * 31;
        return HashHelper.hashLong(this.presentationTimeUs) + hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("entries=");
        sb.append(Arrays.toString(this.entries));
        long j = this.presentationTimeUs;
        sb.append(j == -9223372036854775807L ? "" : ", presentationTimeUs=" + j);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ShareableContent[] entries = this.entries;
        parcel.writeInt(entries.length);
        for (ShareableContent entry : entries) {
            parcel.writeParcelable(entry, 0);
        }
        parcel.writeLong(this.presentationTimeUs);
    }

    public TimedEntryList(List list) {
        // A non-ShareableContent element makes toArray throw ArrayStoreException; an empty list
        // gives zero entries and an unset time.
        this((ShareableContent[]) list.toArray(new ShareableContent[0]));
    }
}
