package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public final class WebMessageManager {
    public static final LazyHandle ALL_SERVERS;
    public File cacheDir;
    public final LazyValue contextLazy;
    public WebServerState session;
    public final LazyValue sessionLazy;
    public final ArrayList servers = new ArrayList<>();
    public WebMessageServer targetServer;
    public Bitmap thumbnail;

    public final LazyValue nameLazy = new LazyValue(new ValueSupplier2(14));
    public final LazyValue address = new LazyValue(new ValueSupplier2(15));
    public final LazyValue portLazy = new LazyValue(new ValueSupplier2(16));
    public final LazyValue pathLazy = new LazyValue(new ValueSupplier2(17));
    public final LazyValue timeoutLazy = new LazyValue(new ValueSupplier2(18));


    static {
        ValueSupplier3 factory = new ValueSupplier3(5);
        ALL_SERVERS = NetworkUtils2.createByMode(LazyMode.SYNCHRONIZED, factory);
    }

    public WebMessageManager() {
        sessionLazy = new LazyValue(new ValueSupplier2(19));
        contextLazy = new LazyValue(new DispatchTask4(this, 13));
        Log.d("WebMessageManger", "createWebSocketServer start init");
        for (MessageTarget target : (ArrayList<MessageTarget>) servers) {
            if (target instanceof MessageListener) {
                ((MessageListener) target).start();
            }
        }
        CoroutineLauncher.launch(ScopeFactory.createScope((WorkDispatcher) contextLazy.getValue()),
                null, new PlayerWorkTask(this, null, 9), 3);
    }


    public final String getAddress() {
        Object obj = address.getValue();
        obj.getClass();
        return (String) obj;
    }


}
