/*
 * Declares one report call and a listener whose two callbacks carry only the outcome, success or
 * failure, and no data.
 */
package bi.com.tcl.bi;

import android.content.Context;

/** Hands a report to the TTVS platform's report client, when the platform is installed. */
public interface ITTVSReporter {
    void reportData(Context context, String data, OnResultListener onResultListener);

    interface OnResultListener {
        void onSuccess();

        void onFail();
    }
}
