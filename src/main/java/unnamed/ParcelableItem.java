/*
 * Key/value Parcelable whose state lives in ParcelableBase; its CREATOR is a CreatorFactory
 * constructed with 28.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableItem extends ParcelableBase {

	public static final Parcelable.Creator<ParcelableItem> CREATOR = new CreatorFactory(28);

	public ParcelableItem(Parcel in) {
		super(in);
	}

	public ParcelableItem(String key, String value) {
		super(key, value);
	}
}
