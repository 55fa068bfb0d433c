package com.ralsadex.browser.share;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class SharedRegistryProviderTest {

    @Test
    public void refusesACallerNotOnItsList() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.get(app, "device").putString("device_id_bhgod", "tag-123");
        ProviderInfo info = new ProviderInfo();
        info.authority = app.getPackageName() + ".share.registry";
        SharedRegistryProvider provider = Robolectric.buildContentProvider(SharedRegistryProvider.class).create(info).get();
        // The caller here is this app's own package, which is not on the list.
        Cursor cursor = provider.query(Uri.parse("content://" + info.authority + "/device_tag"), null, null, null, null);
        assertNull(cursor);
    }
}
