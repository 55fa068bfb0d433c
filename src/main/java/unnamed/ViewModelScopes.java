/*
 * Holds request settings as statics: three boolean flags that any code may set and read, and
 * getHost, which looks the host up in the app's resources on every call instead of caching it.
 */
package unnamed;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

/**
 * Where the content API requests go: the host is the setting content_api_host (the stand-in
 * server on this machine), read on every call. The flags pick test, secondary and alternative
 * hosts; all start off.
 */
public final class ViewModelScopes {
    public static boolean isTestEnv;
    public static boolean useSecondaryHost;
    public static boolean useAltAdApi;

    private ViewModelScopes() {
    }

    /**
     * Needs GlobalContext to already hold the application context. A resource value that differs
     * by configuration is picked up on the next call.
     */
    public static String getHost() {
        return GlobalContext.getAppContext().getString(R.string.content_api_host);
    }
}
