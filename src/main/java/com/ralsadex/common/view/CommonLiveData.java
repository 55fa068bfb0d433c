/*
 * Provides one shared SingleLiveEvent instance, created lazily on first getInstance call, through
 * which any caller can push an arbitrary object with setCommonLiveData.
 */
package com.ralsadex.common.view;

import unnamed.SingleLiveEvent;

public class CommonLiveData extends SingleLiveEvent {

    /**
     * Volatile so that the unlocked null check in getInstance sees a fully constructed instance
     * published by another thread.
     */
    private static volatile CommonLiveData netWorkLiveData = null;

    public static CommonLiveData getInstance() {
        if (netWorkLiveData == null) {
            synchronized (CommonLiveData.class) {
                if (netWorkLiveData == null) {
                    netWorkLiveData = new CommonLiveData();
                }
            }
        }
        return netWorkLiveData;
    }

    public void setCommonLiveData(Object object) {
        setValue(object);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }
}
