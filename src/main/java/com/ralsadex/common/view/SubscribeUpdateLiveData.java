/*
 * Holds one process-wide `SingleLiveEvent` for subscription-update flags. It is created lazily
 * with double-checked locking, where `volatile` makes the fully built instance visible to other
 * threads. Every set call funnels into the `Boolean` overload.
 */
package com.ralsadex.common.view;

import unnamed.SingleLiveEvent;

public class SubscribeUpdateLiveData extends SingleLiveEvent {
    private volatile static SubscribeUpdateLiveData netWorkLiveData = null;

    public static SubscribeUpdateLiveData getInstance() {
        if (netWorkLiveData == null) {
            synchronized (SubscribeUpdateLiveData.class) {
                if (netWorkLiveData == null) {
                    netWorkLiveData = new SubscribeUpdateLiveData();
                }
            }
        }
        return netWorkLiveData;
    }


    public void setSubscribeUpdateLiveData(Boolean bol) {
        setValue(bol);
    }

    @Override
    public void setValue(Object o) {
        // The cast makes the compiler pick the `Boolean` overload, so this does not recurse. A
        // non-`Boolean` argument throws `ClassCastException`.
        setValue((Boolean) o);
    }

    public void setValue(Boolean bol) {
        super.setValue(bol);
    }
}
