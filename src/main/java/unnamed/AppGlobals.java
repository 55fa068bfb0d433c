package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

/** Process-wide flags of the screens, the shared main-thread handler and the application. */
public final class AppGlobals {
    /** Message 5 on this handler ends the process (sent 5 s after the user confirms exit). */
    public static final Handler mainHandler = new ExitHandler(Looper.getMainLooper(), 0);
    public static boolean resumedFlag;
    public static boolean needReloadMain;
    public static boolean ninjaMode;
    public static boolean openCmp;
    public static boolean inAppReviewEnabled;

    private AppGlobals() {
    }

    public static Application getApplication() {
        return (Application) GlobalContext.getAppContext();
    }
}
