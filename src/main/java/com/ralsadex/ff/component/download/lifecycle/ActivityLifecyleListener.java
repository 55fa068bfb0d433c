/*
 * Lifecycle listener whose own callbacks do nothing, plus a shared NONE instance that makes the
 * empty base call and then logs each start, stop and destroy event under this class's tag.
 */
package com.ralsadex.ff.component.download.lifecycle;

import com.ralsadex.ff.component.utils.common.LogUtils;

public class ActivityLifecyleListener implements LifecycleListener {
    private static final String TAG = "ActivityLifecyleListener";
    /**
     * One shared instance for callers without a listener of their own; it only writes log lines.
     */
    public final static ActivityLifecyleListener NONE = new ActivityLifecyleListener() {
        @Override
        public void onDestroy() {
            super.onDestroy();
            LogUtils.d(getTag(), "onDestroy");
        }

        @Override
        public void onStart() {
            super.onStart();
            LogUtils.d(getTag(), "onStart");
        }

        @Override
        public void onStop() {
            super.onStop();
            LogUtils.d(getTag(), "onStop");
        }
    };

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

}
