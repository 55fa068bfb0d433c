/*
 * Opens IPTV screens by building explicit intents with package and class names and handing them to
 * ActivityLauncher; init does nothing.
 */
package com.ralsadex.browser.middleware;

import android.content.Context;
import android.content.Intent;

import com.ralsadex.browser.api.IptvApi;

import unnamed.ActivityLauncher;

public class IptvApiImpl implements IptvApi {

    @Override
    public void init(Context context) {

    }

    @Override
    public void startBookmarksActivity(int intoBookmarksType) {
        Intent bookmarksIntent = new Intent();
        bookmarksIntent.setClassName("com.ralsadex.browser", "com.ralsadex.browser.iptv.activity.BookMarkActivity");
        // The bookmark type travels as the into_bookmarks_type extra.
        bookmarksIntent.putExtra("into_bookmarks_type", intoBookmarksType);
        ActivityLauncher.launch(bookmarksIntent);
    }

    @Override
    public void openIptvPage(boolean isIptv) {
        Intent intent = new Intent();
        // True opens the IPTV entrance screen, false the screen for adding a play URL.
        if (isIptv) {
            intent.setClassName("com.ralsadex.browser", "com.ralsadex.browser.iptv.activity.IptvEntranceActivity");
        } else {
            intent.setClassName("com.ralsadex.browser", "com.ralsadex.browser.iptv.activity.AddPlayUrlActivity");
        }
        ActivityLauncher.launch(intent);
    }
}
