/*
 * Declares four methods, each taking an Android Message, one per activity lifecycle stage its name
 * gives.
 */
package com.ralsadex.browser.crash_tools.compat;

import android.os.Message;

public interface IActivityKiller {
    void finishLaunchActivity(Message data);

    void finishResumeActivity(Message data);

    void finishPauseActivity(Message data);

    void finishStopActivity(Message data);
}
