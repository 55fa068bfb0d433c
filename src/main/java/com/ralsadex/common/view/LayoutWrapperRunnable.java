/*
 * Wraps one `LayoutWrapper` and a mode so a static `LayoutWrapper` method can be posted as a
 * `Runnable`: mode 0 runs `runFocusChangeWithState`, and any other mode runs
 * `runFocusedAnimIfFocused`.
 */
package com.ralsadex.common.view;

public final class LayoutWrapperRunnable implements Runnable {
    @Override
    public final void run() {
        switch (mode) {
            case 0:
            LayoutWrapper.runFocusChangeWithState(wrapper);
        return;
            default:
            LayoutWrapper.runFocusedAnimIfFocused(wrapper);;
        }
    }

    public final int mode;
    public final LayoutWrapper wrapper;

    public LayoutWrapperRunnable(LayoutWrapper layoutWrapper , int n) {
        this.mode = n;
        this.wrapper = layoutWrapper;
    }
}
