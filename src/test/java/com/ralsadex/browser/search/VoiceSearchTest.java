/*
 * Tests voice search started from the home page's voice button, using Robolectric's shadow speech
 * recognizer. Recognised results open the browser on the first result's search and finish the
 * search screen. Recognition errors show a titled error dialog whose OK button starts listening
 * again, and with no recognition service the screen shows a "not found" alert. Each test grants
 * the microphone first. Tests that need recognition register a recognition service in secure
 * settings and in the package manager before the screen opens, since the third test shows the
 * screen checks for one when it starts.
 */
package com.ralsadex.browser.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.home.activity.SearchForKeywordActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

import unnamed.SearchEngineManager;

/** Voice search from the home page's voice button: the spoken words are searched, failures are told. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {
    private Application app;

    @Before
    public void grantTheMicrophone() throws ClassNotFoundException {
        app = RuntimeEnvironment.getApplication();
        // The grant is made before any screen opens, so the recording permission is already held
        // when listening starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // ARouter starts its routes from the application it was first initialised with; it
        // outlives a test here, so it is pointed at this test's application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
    }

    @Test
    public void spokenWordsOpenTheirSearchAndCloseTheSearchScreen() throws Exception {
        installRecogniser();
        SearchForKeywordActivity search = HomeStart.openFromHome(R.id.voice_button);
        Bundle results = new Bundle();
        // Two candidates are given, and only the first, "cats", is expected in the search URL.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("cats", "hats")));
        // The latest recogniser is the one the screen created, and triggering results on its
        // shadow calls the screen's listener.
        recogniser().triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is built into the browser activity so that its current URL can be
        // read.
        BrowsePageActivity browser = HomeStart.follow(shadowOf(app).getNextStartedActivity());
        assertEquals(SearchEngineManager.getInstance().buildSearchUrl("cats"), browser.mCurrentUrl);
        assertTrue(search.isFinishing());
    }

    @Test
    public void recognitionErrorsSayWhyAndOkListensAgain() throws Exception {
        installRecogniser();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is given an internet capability before the screen opens, so the error
        // titles below are checked with that connectivity in place.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        HomeStart.openFromHome(R.id.voice_button);

        // ERROR_NO_MATCH is expected to give the not-understood title.
        recogniser().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("Sorry, that was not understood", title(error));
        // DPAD_CENTER on the dialog presses its focused button. Afterwards the error dialog is
        // gone and a newly shown dialog is the latest one, the prompt of listening again.
        error.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(error.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // ERROR_NETWORK gets its own title, which shows that each error code maps to a separate
        // message.
        recogniser().triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        assertEquals("No network connection", title(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void withoutARecogniserTheScreenSaysVoiceSearchIsMissing() throws Exception {
        // installRecogniser is not called here, so no recognition service exists when the screen
        // starts.
        HomeStart.openFromHome(R.id.voice_button);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Voice search not found", shadowOf(dialog).getMessage().toString());
    }

    /** A recognition service, set as the device's voice recogniser. */
    private void installRecogniser() {
        // The same component is written to the secure voice recognition setting and registered as
        // a service that answers the RecognitionService action, so it can be found through both.
        ComponentName service = new ComponentName("com.example.voice", "com.example.voice.Recogniser");
        Settings.Secure.putString(app.getContentResolver(), "voice_recognition_service", service.flattenToString());
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter("android.speech.RecognitionService"));
    }

    private static ShadowSpeechRecognizer recogniser() {
        // Returns the most recently created recognizer. Fetching it on each call, not caching it,
        // keeps the test on the recognizer the screen is using after it starts listening again.
        return Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    private static String title(Dialog dialog) {
        // The title is read from the app's own voice_error_title view in the dialog layout, not
        // from a platform alert title.
        return ((TextView) dialog.findViewById(R.id.voice_error_title)).getText().toString();
    }
}
