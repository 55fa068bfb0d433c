/*
 * Launches IPTV screens for the IptvApi component. openIptvPage picks one of two activity classes
 * from its flag, and startBookmarksActivity builds an explicit intent from package and class name
 * strings. attach and detach keep no state, so the methods have no required call order.
 */
package com.ralsadex.browser.iptv;

import android.app.Application;
import android.content.Intent;

import base.common.util.android.app.activity.ActivityLauncher;

import com.ralsadex.browser.iptv.activity.AddPlayUrlActivity;
import com.ralsadex.browser.iptv.activity.IptvEntranceActivity;
import com.ralsadex.browser.portal.iptv.IptvApi;

import java.util.Map;

public class IptvApiImpl implements IptvApi {

    @Override
    public void attach(Application application, Map<String, String> map) {

    }

    @Override
    public void detach() {

    }

    @Override
    public void openIptvPage(boolean isLauchEntrance) {
        // Any Exception thrown while launching is printed here and not rethrown, so callers of
        // this method do not see it.
        try {
            if (isLauchEntrance) {
                ActivityLauncher.startActivity(IptvEntranceActivity.class);
            } else {
                ActivityLauncher.startActivity(AddPlayUrlActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startBookmarksActivity(int into_bookmarks_type) {
        Intent intent = new Intent();
        // The target activity is named by strings rather than a class reference, so a renamed or
        // moved activity shows up only at run time. Unlike openIptvPage, nothing here catches
        // exceptions.
        intent.setClassName("com.ralsadex.browser", "com.ralsadex.browser.iptv.activity.BookMarkActivity");
        intent.putExtra("into_bookmarks_type", into_bookmarks_type);
        ActivityLauncher.startActivity(intent);
    }

}
