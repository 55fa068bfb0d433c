/*
 * Web feature flag for algorithmic darkening. It is available from SDK 33. It is enabled when the
 * base check passes and, below SDK 29, when the current WebView package also has a major version
 * of at least 105.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends WebFeature {
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public boolean isAvailable() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public boolean isEnabled() {
        boolean b = super.isEnabled();
        if (!b) {
            return b;
        }
        int sdk = Build.VERSION.SDK_INT;
        // From SDK 29 the base result stands without a WebView version check.
        if (sdk >= 29) {
            return b;
        }
        WeakHashMap webViewMap = WebViewPackageHelper.webViewMap;
        PackageInfo currentWebViewPackage;
        if (sdk >= 26) {
            currentWebViewPackage = WebViewApi26.getCurrentWebViewPackage();
        } else {
            // Below SDK 26 the package info is loaded through the helper; if that throws, it stays
            // null and the method returns false.
            currentWebViewPackage = null;
            try {
                currentWebViewPackage = WebViewPackageHelper.loadPackageInfo();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                // No package info: the feature is reported as disabled.
            }
        }
        if (currentWebViewPackage != null) {
            Matcher matcher = this.versionPattern.matcher(currentWebViewPackage.versionName);
            // Only the leading digits of versionName count: "104.0.1" gives 104 and returns false,
            // while "105.0" returns true. A name that does not start with a digit returns false.
            if (matcher.find() && Integer.parseInt(currentWebViewPackage.versionName.substring(matcher.start(), matcher.end())) >= 105) {
                return true;
            }
        }
        return false;
    }
}
