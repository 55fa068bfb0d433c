/*
 * Parcelable that travels as a binder. Writing it to a parcel writes a ReceiverStub built around
 * this object, created on first write and reused after that. onEvent is an empty hook for
 * subclasses.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableBinderHolder implements Parcelable
{
    public static final Parcelable.Creator<ParcelableBinderHolder> CREATOR = new IndexedParcelCreator(15);
    public ReceiverBinder binder;

    public ParcelableBinderHolder() {
    }

    public void onEvent(final int i, final Bundle bundle) {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(final Parcel parcel, final int i) {
        // The lock makes concurrent writes share one stub instead of each creating their own.
        synchronized (this) {
            if (this.binder == null) {
                this.binder = new ReceiverStub(this);
            }
            parcel.writeStrongBinder(this.binder.asBinder());
        }
    }
}
