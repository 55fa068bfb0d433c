/*
 * Holds crash hooks and installs a wrapper as the callback of the main thread's Handler.
 * installMainHandlerHook reaches ActivityThread through reflection: currentActivityThread() gives
 * the instance, its mH field gives the Handler, and Handler.mCallback is replaced with a
 * HandlerCallbackWrapper around that same handler. Each CrashHook constant pairs an exception type
 * with a framework class and method name, and hooks and handler are shared static state.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class CrashInterceptor {
    public static Thread.UncaughtExceptionHandler handler;
    public static final ArrayList hooks = new ArrayList<>();
    public static final CrashHook RELATIVE_LAYOUT_HOOK = new CrashHook(ClassCastException.class, "android.widget.RelativeLayout$DependencyGraph", "findRoots");
    public static final CrashHook VIEW_HOOK = new CrashHook(NullPointerException.class, "android.view.View", "populateVirtualStructure");

    public static void installMainHandlerHook() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException { // replaces the callback of the main thread's handler (ActivityThread.mH)
        Class<?> aClass = Class.forName("android.app.ActivityThread");
        Method topLevel = aClass.getDeclaredMethod("currentActivityThread");
        Object activityThreadObj = null;
        if (topLevel != null) {
            topLevel.setAccessible(true);
            activityThreadObj = topLevel.invoke(null);
        }
        // mH is read from the instance returned above, and a missing class, method or field
        // surfaces as one of the declared checked exceptions.
        Field mainHandler = aClass.getDeclaredField("mH");
        Object handlerObj = null;
        if (mainHandler != null) {
            mainHandler.setAccessible(true);
            handlerObj = mainHandler.get(activityThreadObj);
        }
        Handler handler = handlerObj instanceof Handler ? (Handler) handlerObj : null;
        Class<?> handlerClass = Handler.class;
        Field callbackField = handlerClass.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        callbackField.set(handler, new HandlerCallbackWrapper(handler, 0));
        Log.d("CrashInterceptor", "hookMainHandler Installed successfully: " + handler);
    }
}
