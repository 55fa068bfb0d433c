/*
 * Routes an animation-end signal to one of two static `LayoutWrapper` tasks: mode 0 runs
 * `runEmptyTabAnimTaskB`, and any other mode runs `runEmptyTabAnimTaskA`.
 */
package com.ralsadex.common.view;

import com.ralsadex.ff.component.animer.glow.view.utils.AnimerHelper;

public final class LayoutWrapperCallback implements AnimerHelper.AnimEndCallback {
    @Override
    public final void onEnd() {
        switch (mode) {
            case 0:
            LayoutWrapper.runEmptyTabAnimTaskB();
        return;
            default:
            LayoutWrapper.runEmptyTabAnimTaskA();;
        }
    }

    public final int mode;
    public LayoutWrapperCallback(int i) {
        this.mode = i;
    }
}
