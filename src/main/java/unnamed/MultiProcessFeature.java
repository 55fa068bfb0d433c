/*
 * Decides whether a feature is available, with the constructor's first argument choosing one of
 * three checks. Flavor 0 needs the parent check and a loaded WebView package at or above a version
 * code. Flavor 1 needs the parent check, MULTI_PROCESS and the provider's multi-process flag. Any
 * other flavor needs MULTI_PROFILE and then the parent check.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.WeakHashMap;

public final class MultiProcessFeature extends BaseFeature {
    public final int flavor;

    public MultiProcessFeature(int i2, String u, String u2) {
        // The parent always receives 2 plus the two strings; flavor is kept only for the switch
        // below.
        super(2, u, u2);
        this.flavor = i2;
    }

    @Override
    public final boolean isAvailable() {
        int flavor = this.flavor;
        boolean z = false;
        switch (flavor) {
            case 0:
                // Requires a loaded WebView package with version code 636700000 or newer.
                if (super.isAvailable()) {
                    WeakHashMap cache = WebViewSupport.weakCache;
                    PackageInfo info;
                    // From API 26 a direct lookup is used. Below that, reflection failures are
                    // swallowed, leaving info null and the result false.
                    if (Build.VERSION.SDK_INT >= 26) {
                        info = AdBlockListUtils.getWebViewPackage();
                    } else {
                        info = null;
                        try {
                            info = WebViewSupport.getLoadedPackageInfo();
                        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException ignoredException) {
                        }
                    }
                    if (info != null && CompatUtils.getLongVersionCode(info) >= 636700000L) {
                        z = true;
                    }
                }
                return z;
            case 1:
                if (super.isAvailable() && IptvPlaylistUtils.isFeatureAvailable("MULTI_PROCESS")) {
                    WeakHashMap cache = WebViewSupport.weakCache;
                    // Once MULTI_PROCESS passes, an unsupported requiredFeature throws rather than
                    // returning false.
                    if (!FeatureFlags.requiredFeature.isSupported()) {
                        throw FeatureFlags.unsupportedOperation();
                    }
                    z = WebViewProviderLoader.provider.getStatics().isMultiProcessEnabled();
                }
                return z;
            default:
                // The parent is asked only after MULTI_PROFILE passes; otherwise the result is
                // false.
                return IptvPlaylistUtils.isFeatureAvailable("MULTI_PROFILE") ? super.isAvailable() : z;
        }
    }

}
