/*
 * Checks that the provider answering the device-tag URI returns the stored tag to the app's own
 * query and returns no cursor to a caller whose uid maps to a package off its list. The setup
 * stores the tag in the "device" config before the provider is built, so every query reads a known
 * value.
 */
package com.ralsadex.browser.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

import unnamed.ConfigManager;

/** The device tag the app shares with the apps on its list (SharedRegistryProvider). */
@RunWith(RobolectricTestRunner.class)
public class SharedRegistryProviderTest {
    private SharedRegistryProvider provider;
    private Uri deviceTag;

    @Before
    public void aStoredTag() {
        Application app = RuntimeEnvironment.getApplication();
        // The tag is written before the provider is created, so the provider sees it from its
        // first query.
        ConfigManager.get(app, "device").putString("device_id_bhgod", "tag-123");
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.ralsadex.browser.sharedregistry";
        // Creating the provider through Robolectric with this ProviderInfo ties it to the
        // authority that the query URI below uses.
        provider = Robolectric.buildContentProvider(SharedRegistryProvider.class).create(info).get();
        deviceTag = Uri.parse("content://" + info.authority + "/device_tag");
    }

    @Test
    public void theAppsOwnQueryReadsTheStoredTag() {
        // No calling uid is set in this test, so the query runs as the app itself.
        Cursor cursor = provider.query(deviceTag, null, null, null, null);
        cursor.moveToFirst();
        assertEquals("tag-123", cursor.getString(cursor.getColumnIndexOrThrow("value")));
    }

    @Test
    public void refusesACallerNotOnItsList() {
        // Uid 20123 is mapped to a package, and the calling uid is set to it, so the provider's
        // caller check has a package name to compare against its list.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackagesForUid(20123, "com.example.other");
        ShadowBinder.setCallingUid(20123);
        assertNull(provider.query(deviceTag, null, null, null, null));
    }
}
