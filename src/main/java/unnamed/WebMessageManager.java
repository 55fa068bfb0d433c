/*
 * Holds the state of a web message server: a process-wide lazy instance, lazily computed name,
 * address, port, path and timeout values, a list of servers, a target server and a thumbnail.
 * Construction starts any MessageListener in servers and launches the setup task, SuspendTask2
 * kind 7, on the IO dispatcher. runAllWebMessageManagerInit runs that same task on the caller's
 * thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class WebMessageManager {
    /** The one manager of the process, the one BitmapStore holds. */
    public static final Lazy lazyInstance;
    public File cacheDir;
    public final Lazy contextLazy;
    public WebServerState session;
    public final Lazy sessionLazy;
    public final ArrayList servers = new ArrayList<>();
    public WebMessageServer targetServer;
    public Bitmap thumbnail;

    public final Lazy nameLazy = LazyKt.lazy(new ValueSupplier2(14));
    public final Lazy address = LazyKt.lazy(new ValueSupplier2(15));
    public final Lazy portLazy = LazyKt.lazy(new ValueSupplier2(16));
    public final Lazy pathLazy = LazyKt.lazy(new ValueSupplier2(17));
    public final Lazy timeoutLazy = LazyKt.lazy(new ValueSupplier2(18));


    static {
        // Requests SYNCHRONIZED mode, under which the BitmapStore::getManager initializer runs at
        // most once even when the first accesses happen at the same time.
        lazyInstance = NetworkUtils2.createByMode(LazyThreadSafetyMode.SYNCHRONIZED, BitmapStore::getManager);
    }

    public WebMessageManager() {
        sessionLazy = LazyKt.lazy(new ValueSupplier2(19));
        contextLazy = LazyKt.lazy(new ValueSupplier2(14));
        Log.d("WebMessageManger", "createWebSocketServer start init");
        for (Object target : (ArrayList<Object>) servers) {
            if (target instanceof MessageListener) {
                ((MessageListener) target).start();
            }
        }
        // launch returns at once and the task runs later on an IO thread, so callers cannot rely
        // on its work being done when the constructor returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new SuspendTask2(this, null, 7));
    }

    /** Copies the phone page out of the assets and starts the message server, on the calling thread. */
    public final void runAllWebMessageManagerInit() {
        // The constructor already launched this task, so calling this method runs it a second
        // time.
        new SuspendTask2(this, null, 7).invokeSuspend(Unit.INSTANCE);
    }

    public final String getAddress() {
        Object obj = address.getValue();
        // getClass() throws NullPointerException if the supplier produced null; this happens
        // before the cast to String.
        obj.getClass();
        return (String) obj;
    }


}
