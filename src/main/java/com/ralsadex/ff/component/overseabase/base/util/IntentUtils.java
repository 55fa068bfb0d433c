/*
 * Builds an Intent to start from a new task. When both package and class are given it targets that
 * component, when only pkg is set it targets that package, and it adds the action and an optional
 * data URI.
 */
package com.ralsadex.ff.component.overseabase.base.util;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class IntentUtils {
    public static Intent buildIntent(String pkg, String cls, String uri, String action) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(cls)) {
            intent.setComponent(new ComponentName(pkg, cls));
        } else if (!TextUtils.isEmpty(pkg)) {
            intent.setPackage(pkg);
        }
        intent.setAction(action);
        if (!TextUtils.isEmpty(uri)) {
            intent.setData(Uri.parse(uri));
        }
        // Needed when an activity is started from a non-Activity context, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
