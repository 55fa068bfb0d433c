/*
 * Static helpers that share no state. applyGpcRequestHeader turns a "Sec-GPC: 1" request header on
 * or off for all origins on the default WebView profile. checkAppPermission combines a runtime
 * permission check with the permission's app-op mode and returns 0, -1 or -2. formatMessage fills
 * %s placeholders leniently.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import androidx.webkit.CustomHeader;
import androidx.webkit.Profile;
import androidx.webkit.ProfileStore;
import androidx.webkit.WebViewFeature;

public abstract class WebFeatureUtils {
    public static void applyGpcRequestHeader(boolean z) {
        // Needs both multi-profile and custom-header support; if either is missing, the call does
        // nothing.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE) && WebViewFeature.isFeatureSupported(WebViewFeature.CUSTOM_REQUEST_HEADERS)) {
            try {
                Profile profile = ProfileStore.getInstance().getOrCreateProfile(Profile.DEFAULT_PROFILE_NAME);
                if (z) {
                    // Checking first keeps repeated enabling from adding the header twice.
                    if (!profile.hasCustomHeader("Sec-GPC")) {
                        profile.addCustomHeader(new CustomHeader("Sec-GPC", "1", Collections.singleton("*")));
                    }
                } else {
                    // Clears Sec-GPC for all origins.
                    profile.clearCustomHeader("Sec-GPC");
                }
            } catch (Throwable error) {
                final String message = "applyGpcRequestHeader error: " + error;
                // Any Throwable from the profile calls is logged here instead of being thrown.
                Logger2.logError(message);
            }
        }
    }

    /**
     * Returns -1 when the permission itself is denied or no package can be found for this uid, and
     * -2 when the permission is granted but its app op is not allowed. Otherwise it returns 0,
     * including for permissions that have no app op.
     */
    public static int checkAppPermission(Context context, String permission) {
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        String op = AppOpsManager.permissionToOp(permission);
        if (op == null) {
            // It's not a dangerous permission, PERMISSION_GRANTED
            return 0;
        }
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                // 当前的uid无效这里直接返回失败
                return -1;
            }
            packageName = packagesForUid[0];
        }
        AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
        // The op is noted against this process's package. When getPackageName returns null, the
        // first package for this uid is used instead.
        int mode = appOpsManager.noteProxyOpNoThrow(op, packageName);
        return mode != AppOpsManager.MODE_ALLOWED ? -2 : 0;
    }

    /**
     * Replaces each %s, in order, with the next parameter's string form. Extra parameters are
     * appended in brackets, and unused placeholders stay as written. The params array is
     * overwritten with those strings. For example, ("x=%s", 1, 2) gives "x=1 [2]" and ("%s and
     * %s", "a") gives "a and %s".
     */
    public static String formatMessage(String message, Object... params) {
        for (int i = 0; i < params.length; i++) {
            Object item = params[i];
            String label;
            if (item == null) {
                label = "null";
            } else {
                try {
                    label = item.toString();
                } catch (Exception e) {
                    // If toString throws, the parameter becomes a label such as <ClassName@hash
                    // threw ExceptionClass>, and the failure is logged at WARNING.
                    String objectToString = item.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(item));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), (Throwable) e);
                    label = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            params[i] = label;
        }
        StringBuilder sb = new StringBuilder(message.length() + (params.length * 16));
        int messageIdx = 0;
        int paramIdx = 0;
        while (paramIdx < params.length) {
            int indexInMessage = message.indexOf("%s", messageIdx);
            if (indexInMessage == -1) {
                break;
            }
            sb.append((CharSequence) message, messageIdx, indexInMessage);
            sb.append(params[paramIdx]);
            messageIdx = indexInMessage + 2;
            paramIdx++;
        }
        sb.append((CharSequence) message, messageIdx, message.length());
        if (paramIdx < params.length) {
            sb.append(" [");
            sb.append(params[paramIdx]);
            for (int i2 = paramIdx + 1; i2 < params.length; i2++) {
                sb.append(", ");
                sb.append(params[i2]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
