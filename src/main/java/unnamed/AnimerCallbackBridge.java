/*
 * One object serves as either a ViewAnimer update listener or end listener; the kind decides which
 * of the two methods does anything, and the other is a no-op.
 */
package unnamed;

import com.ralsadex.ff.component.animer.glow.view.utils.AnimerHelper;

/**
 * Hands a ViewAnimer's frames (kind 0) or its end (kind 1) to the focus helper's callbacks.
 */
public final class AnimerCallbackBridge implements ViewAnimer.UpdateListener, ViewAnimer.EndListener {
    private final Object callback;
    private final int kind;

    /**
     * The callback must match the kind: kind 0 is cast to AnimUpdateCallback and kind 1 to
     * AnimEndCallback, so a mismatch fails with ClassCastException when the event arrives. On end,
     * only the value is passed on.
     */
    public AnimerCallbackBridge(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onUpdate(float value, float velocity, float progress) {
        if (kind == 0) {
            AnimerHelper.notifyFloatUpdate((AnimerHelper.AnimUpdateCallback) callback, value, velocity, progress);
        }
    }

    @Override
    public void onEnd(float value, float velocity) {
        if (kind == 1) {
            AnimerHelper.notifyEnd((AnimerHelper.AnimEndCallback) callback, value);
        }
    }
}
