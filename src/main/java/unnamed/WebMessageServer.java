/*
 * WebSocket server that passes its events to the observers in the manager's servers list. On start
 * it also sets up a page server on a ServerSocket and a QR code for reaching it. Incoming texts go
 * to each MessageListener, errors are logged and forwarded, and start-up IOExceptions go through
 * onError. The session and thumbnail are created only while null, so later starts reuse them.
 * Every start then ends by calling end on each MessageListener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.ralsadex.browser.portal.home.view.search.SearchBarView;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public final class WebMessageServer extends WebSocketServer {

    public final WebMessageManager serverState;

    public WebMessageServer(WebMessageManager serverState, InetSocketAddress inetSocketAddress) {
        super(inetSocketAddress);
        this.serverState = serverState;
    }

    @Override
    public final void onOpen(WebSocket connection, ClientHandshake handshake) {
    }

    @Override
    public final void onClose(WebSocket connection, int code, String reason, boolean remote) {
    }

    /** A text the phone page sends is handed to every MessageListener observer. */
    @Override
    public final void onMessage(WebSocket connection, String message) {
        // Observers that are not MessageListener instances are skipped.
        for (Object observer : (ArrayList<Object>) this.serverState.servers) {
            if (observer instanceof MessageListener) {
                ((MessageListener) observer).onMessage(message);
            }
        }
    }

    @Override
    public final void onError(WebSocket connection, Exception e) {
        Log.d("WebMessageManger", "MessageWebServer onError " + e.getMessage());
        for (Object observer : (ArrayList<Object>) this.serverState.servers) {
            if (observer instanceof MessageListener) {
                ((MessageListener) observer).error(connection, e);
            }
        }
    }

    /** A failure to open the page server is reported like any server error. */
    @Override
    public final void onStart() {
        try {
            startServer();
        } catch (IOException e) {
            // The connection is null here, so listeners see a null connection for start-up
            // failures.
            onError(null, e);
        }
    }

    private void startServer() throws IOException {
        WebMessageManager serverState = this.serverState;
        File cacheDir = serverState.cacheDir;
        LogUtil.logDebug("copyWebServerIndex**** " + (cacheDir != null ? cacheDir.getAbsolutePath() : null) + "  " + serverState.getAddress());
        // Only the first start creates the session and its listener thread.
        if (serverState.session == null) {
            String address = serverState.getAddress();
            WebServerState session = new WebServerState(serverState.cacheDir, address);
            serverState.session = session;
            session.serverSocket = new ServerSocket();
            // Reuse-address lets a restart bind even while an earlier socket on that address is
            // still closing.
            session.serverSocket.setReuseAddress(true);
            ServerSocket serverSocket = session.serverSocket;
            String str = session.hostname;
            // Port 0 lets the system choose a free port; the socket binds to the session's
            // hostname if set, otherwise to all local addresses.
            serverSocket.bind(str != null ? new InetSocketAddress(str, 0) : new InetSocketAddress(0));
            LogUtil.logDebug("myServerSocket***** " + session.serverSocket.getLocalPort());
            Thread thread = new Thread(new TaskRunnable2(session, 26));
            session.listenThread = thread;
            // A daemon thread does not keep the process alive on its own.
            thread.setDaemon(true);
            session.listenThread.setName("NanoHttpd Main Listener");
            session.listenThread.start();
        }
        if (serverState.thumbnail == null) {
            String address2 = serverState.getAddress();
            HttpServer httpServer = serverState.session;
            Integer httpPort;
            // The HTTP port is -1 when the session has no socket and null when there is no
            // session; either value is written into the URL as text.
            if (httpServer != null) {
                ServerSocket socket = httpServer.serverSocket;
                httpPort = socket == null ? -1 : socket.getLocalPort();
            } else {
                httpPort = null;
            }
            File file = serverState.cacheDir;
            String absolutePath = file != null ? file.getAbsolutePath() : null;
            String address3 = serverState.getAddress();
            WebMessageServer messageServer = serverState.targetServer;
            Integer serverPort;
            // An unbound port of 0 gives the port the channel actually listens on.
            if (messageServer != null) {
                serverPort = messageServer.getPort();
            } else {
                serverPort = null;
            }
            Bitmap createQrCode = CommonUtils.createQrCode("http://" + address2 + ":" + httpPort + absolutePath + "?address=" + address3 + "&port=" + serverPort);
            // If no bitmap is produced, the thumbnail stays null and the next start tries again.
            if (createQrCode != null) {
                serverState.thumbnail = createQrCode;
                for (Object observer : (ArrayList<Object>) serverState.servers) {
                    if (observer instanceof QrBitmapListener) {
                        QrBitmapListener qrObserver = (QrBitmapListener) observer;
                        SearchBarView searchBarView = qrObserver.searchBar;
                        ImageView imageView = qrObserver.qrImage;
                        // For each QR observer, a coroutine is launched in its search bar's scope
                        // with the bitmap and that observer's image view.
                        BuildersKt.launch(searchBarView.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new BrowseSuspendLambda(searchBarView, createQrCode, imageView, null, 8));
                    }
                }
            }
        }
        // Runs on every start, whether or not the session or QR code was just created.
        for (Object observer2 : (ArrayList<Object>) serverState.servers) {
            if (observer2 instanceof MessageListener) {
                ((MessageListener) observer2).end();
            }
        }
        Log.d("WebMessageManger", "created WebSocket Server");
    }
}
