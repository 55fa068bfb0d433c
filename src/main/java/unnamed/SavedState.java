/*
 * View saved state that writes text, scale, visibility, label, left and height after the
 * superclass state. The Parcel constructor here reads only the superclass part.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedState extends View.BaseSavedState {
    public String label;
    public int left;
    public int height;

    public static final Parcelable.Creator<SavedState> CREATOR = new CreatorFactory2(25);
    public String text;
    public float scale;
    public boolean visible;
    public int index;


    public SavedState(Parcelable superState) {
        super(superState);
    }

    public SavedState(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(this.text);
        out.writeFloat(this.scale);
        // The boolean is written as int 1 or 0; a reader must take the fields in exactly this
        // order.
        out.writeInt(this.visible ? 1 : 0);
        out.writeString(this.label);
        out.writeInt(this.left);
        out.writeInt(this.height);
    }
}
