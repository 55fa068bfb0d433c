/*
 * Runnable that sets an activity window's soft input mode, taking the Activity from value and the
 * mode Integer from owner; every kind reaches the same default branch.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public Object value;

    public MultiTaskRunnable(Object owner, Object value, int kind, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    /**
     * The argument order differs from the other constructor: value comes before owner here.
     */
    public MultiTaskRunnable(int kind, Object value, Object owner) {
        this.kind = kind;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int i = 0;
        switch (kind) {
            default:
                Window window = ((Activity) this.value).getWindow();
                // When the activity has no window, nothing happens.
                if (window != null) {
                    window.setSoftInputMode(((Integer) this.owner).intValue());
                    return;
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
        }
    }
}
