/*
 * Declares two permission checks, each returning an int result.
 */
package unnamed;

import android.content.Context;

public interface FontPermissionChecker {
    int queryPermission(Context context, String str, boolean isRedirectVisit);

    int checkPermission(Context c, String packageName);
}
