/*
 * A single static getter forwarding to GlobalContext; the class cannot be instantiated.
 */
package unnamed;

import android.content.Context;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

/** Another name for GlobalContext's application context. */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static Context get() {
        return GlobalContext.getAppContext();
    }
}
