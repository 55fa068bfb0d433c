/*
 * Helpers that read a device setting and a system property. isBackgroundSupported reads a global
 * setting once and caches the answer in a volatile field, and applyBackgroundIfSupported uses that
 * answer to paint a window opaque black. getSystemProperty calls SystemProperties.get by
 * reflection, first through an instance and then statically.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;

public abstract class AppUtils2 {
    /**
     * Null until the first isBackgroundSupported call finishes; after that it holds the cached
     * answer for the life of the process.
     */
    public static volatile Boolean backgroundSupported;
    public static boolean applyBackgroundIfSupported(Window window, ContextWrapper contextWrapper) {
        if (window == null || !isBackgroundSupported(contextWrapper)) {
            return false;
        }
        // -16777216 is 0xFF000000, an opaque black colour.
        window.setBackgroundDrawable(new ColorDrawable(-16777216));
        return true;
    }

    public static String getSystemProperty(String str, String defaultValue) {
        // If both reflective calls throw, this empty string is returned rather than defaultValue.
        String string = "";
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            string = (String) cls.getMethod("get", String.class, String.class).invoke(cls.newInstance(), str, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Fall back to the static call when the instance lookup gave nothing
            if (TextUtils.isEmpty(string)) {
                try {
                    Class<?> cls2 = Class.forName("android.os.SystemProperties");
                    string = (String) cls2.getMethod("get", String.class, String.class).invoke(cls2, str, defaultValue);
                } catch (Exception e2) {
                    Logger2.logError("uk", "SystemPropertyUtils.get exception: " + e2.getMessage());
                }
            }
        }
        return string;
    }

    /**
     * contextWrapper is only used while the cache is still null, so later calls never touch it.
     */
    public static boolean isBackgroundSupported(ContextWrapper contextWrapper) {
        if (backgroundSupported != null) {
            return backgroundSupported;
        }
        // Double-checked locking: the unlocked read above serves the common case, and this second
        // null check stops two threads from both querying the setting.
        synchronized (AppUtils2.class) {
            if (backgroundSupported == null) {
                boolean z = false;
                Context applicationContext = contextWrapper.getApplicationContext();
                try {
                    ContentResolver contentResolver = applicationContext.getContentResolver();
                    // Only the value 1 counts as supported; a missing setting reads as 0, and any
                    // exception leaves z false.
                    if (contentResolver != null && Settings.Global.getInt(contentResolver, "tcl_app_background_support", 0) == 1) {
                        z = true;
                    }
                } catch (Exception e) {
                    // setting unavailable: treat as unsupported
                }
                backgroundSupported = z;
            }
        }
        return backgroundSupported.booleanValue();
    }
}
