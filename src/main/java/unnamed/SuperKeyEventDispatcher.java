/*
 * Forwards each superDispatchKeyEvent call unchanged to the KeyEventOwner given at construction
 * and returns the result of its dispatchKeyEventToSuper.
 */
package unnamed;

import android.view.KeyEvent;

public final class SuperKeyEventDispatcher implements SuperDispatchCallback {
    public final KeyEventOwner delegate;

    public SuperKeyEventDispatcher(KeyEventOwner delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKeyEventToSuper(keyEvent);
    }
}
