/*
 * Looks up the PackageInfo of the app's own package with no extra flags, throwing
 * NameNotFoundException when the package manager cannot find it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfos {
    public static PackageInfo getInstalledPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }
}
