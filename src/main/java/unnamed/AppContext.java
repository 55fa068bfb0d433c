/*
 * Three static aliases all return the same GlobalContext application context; getApplication casts
 * it, so it throws ClassCastException if that context is not an Application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

/** Another name for GlobalContext's application context. */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return GlobalContext.getAppContext();
    }

    public static Context getContext() {
        return GlobalContext.getAppContext();
    }

    public static Application getApplication() {
        return (Application) GlobalContext.getAppContext();
    }
}
