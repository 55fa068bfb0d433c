/*
 * Sends the system's restriction-entries request as an ordered broadcast carrying a restrictions
 * bundle. A final result receiver then checks that the app's receiver answered RESULT_OK and
 * handed the same restriction values back as result extras.
 */
package com.ralsadex.browser.portal.home.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The restrictions request the system sends to the receiver the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class GetRestrictionsReceiverTest {

    @Test
    public void restrictionsBroadcastIsAnsweredWithTheGivenRestrictions() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle restrictions = new Bundle();
        restrictions.putBoolean("allow_adult", false);
        Intent intent = new Intent(Intent.ACTION_GET_RESTRICTION_ENTRIES)
                .putExtra(Intent.EXTRA_RESTRICTIONS_BUNDLE, restrictions);
        // One-element arrays let the anonymous receiver store results that the test reads after
        // the looper runs.
        final int[] code = {0};
        final Bundle[] answer = {null};
        // The broadcast starts with RESULT_CANCELED, so reading RESULT_OK proves a receiver in the
        // chain set it. getResultExtras(false) returns null, not an empty bundle, when no extras
        // were set.
        app.sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent i) {
                code[0] = getResultCode();
                answer[0] = getResultExtras(false);
            }
        }, null, Activity.RESULT_CANCELED, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, code[0]);
        // The default of true would show through if the key were missing, so false confirms the
        // value came back.
        assertEquals(false, answer[0].getBoolean("allow_adult", true));
    }
}
