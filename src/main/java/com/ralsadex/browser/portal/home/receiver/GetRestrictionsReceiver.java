/*
 * Answers a restrictions query by returning the restrictions bundle carried in the incoming intent
 * as the broadcast result extras, with RESULT_OK. When the intent or pending result is null, it
 * only logs an error and sets no result.
 */
package com.ralsadex.browser.portal.home.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class GetRestrictionsReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle existingRestrictions = null;
        // goAsync is called before the checks; the result is set and finished only on the success
        // path.
        PendingResult pendingResult = goAsync();
        if (intent != null && pendingResult != null) {
            existingRestrictions = intent.getBundleExtra(Intent.EXTRA_RESTRICTIONS_BUNDLE);
            Log.i("GetRestrictionsReceiver", "existingRestrictions = " + existingRestrictions);
            // The result has no data string, and its extras are whatever bundle came in, possibly
            // null. finish() completes the broadcast after the result is set.
            pendingResult.setResult(Activity.RESULT_OK, null, existingRestrictions);
            pendingResult.finish();
        } else {
            Log.e("GetRestrictionsReceiver", "existingRestrictions don't get the intent,the intent is null !");
        }
    }
}
