package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stands in for the support library's ActivityCompat, which ARouter (com.alibaba:arouter-api)
 * starts its activity routes through; the build has androidx core instead (what Jetifier maps it
 * to), so both calls go there.
 */
public class ActivityCompat {

    /**
     * Only these two forwards; the support library class has more, like requestPermissions.
     */
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
