/*
 * Parcelable content that can offer source info, raw bytes and state; each default supplies
 * nothing.
 */
package unnamed;

import android.os.Parcelable;

public interface ShareableContent extends Parcelable {

    default r31 getSourceInfo() {
        return null;
    }

    default void applyState(ContentState state) {
    }

    default byte[] getRawData() {
        return null;
    }
}
