package com.ralsadex.common.view;

import unnamed.Releasable;

public final class LayoutWrapperCallback implements Releasable {
    @Override
    public final void release() {
        // Mode 0 runs task B; any other value runs task A.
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
