package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.ralsadex.browser.portal.home.view.search.SearchBarView;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.channels.ServerSocketChannel;
import java.util.ArrayList;

/**
 * Socket server that forwards its events to the observers in WebMessageManager.servers.
 */
public final class WebMessageServer extends SocketServer {

    public final WebMessageManager serverState;

    public WebMessageServer(WebMessageManager serverState, InetSocketAddress inetSocketAddress) {
        super(inetSocketAddress);
        this.serverState = serverState;
    }

    @Override // unnamed.SocketServer
    public final void onServerError(SocketConnection connection, Exception e) {
        Log.d("WebMessageManger", "MessageWebServer onError " + e.getMessage());
        // Only MessageListener observers hear about errors; other observer types are skipped.
        for (ServerObserver observer : (ArrayList<ServerObserver>) this.serverState.servers) {
            if (observer instanceof MessageListener) {
                ((MessageListener) observer).error(connection, e);
            }
        }
    }

    @Override // unnamed.SocketServer
    public final void startServer() throws IOException {
        WebMessageManager serverState = this.serverState;
        File cacheDir = serverState.cacheDir;
        LogUtil.logDebug("copyWebServerIndex**** " + (cacheDir != null ? cacheDir.getAbsolutePath() : null) + "  " + serverState.getAddress());
        // The HTTP session is created only once. Later starts reuse it and its port.
        if (serverState.session == null) {
            Object shared = WebServerState.shared;
            String address = serverState.getAddress();
            WebServerState session = new WebServerState(serverState.cacheDir, address);
            serverState.session = session;
            session.serverSocket = new ServerSocket();
            // Address reuse only takes effect if it is set before bind.
            session.serverSocket.setReuseAddress(true);
            ServerSocket serverSocket = session.serverSocket;
            String str = session.hostname;
            // Port 0 lets the system pick a free port. The chosen port is read back later with
            // getLocalPort.
            serverSocket.bind(str != null ? new InetSocketAddress(str, 0) : new InetSocketAddress(0));
            LogUtil.logDebug("myServerSocket***** " + session.serverSocket.getLocalPort());
            Thread thread = new Thread(new TaskRunnable2(session, 26));
            session.listenerThread = thread;
            // The listener thread is a daemon, so it does not keep the process alive.
            thread.setDaemon(true);
            session.listenerThread.setName("NanoHttpd Main Listener");
            session.listenerThread.start();
        }
        // The QR code is built only while thumbnail is null.
        if (serverState.thumbnail == null) {
            String address2 = serverState.getAddress();
            HttpServer httpServer = serverState.session;
            Integer httpPort;
            if (httpServer != null) {
                ServerSocket socket = httpServer.serverSocket;
                // The port is -1 when the session has no socket and null when there is no session.
                // Either one ends up as that text in the URL.
                httpPort = socket == null ? -1 : socket.getLocalPort();
            } else {
                httpPort = null;
            }
            File file = serverState.cacheDir;
            String absolutePath = file != null ? file.getAbsolutePath() : null;
            String address3 = serverState.getAddress();
            SocketServer messageServer = serverState.server;
            Integer serverPort;
            if (messageServer != null) {
                int port = messageServer.address.getPort();
                // An unbound port of 0 falls back to the port the channel actually listens on
                if (port == 0) {
                    ServerSocketChannel channel = messageServer.channel;
                    if (channel != null) {
                        port = channel.socket().getLocalPort();
                    }
                }
                serverPort = port;
            } else {
                serverPort = null;
            }
            Bitmap createQrCode = CommonUtils.createQrCode("http://" + address2 + ":" + httpPort + absolutePath + "?address=" + address3 + "&port=" + serverPort);
            // If the bitmap is null, thumbnail stays null and the next start tries again.
            if (createQrCode != null) {
                serverState.thumbnail = createQrCode;
                for (ServerObserver observer : (ArrayList<ServerObserver>) serverState.servers) {
                    if (observer instanceof QrCodeObserver) {
                        QrCodeObserver qrObserver = (QrCodeObserver) observer;
                        SearchBarView searchBarView = qrObserver.searchBar;
                        PlayerScope playerScope = searchBarView.scope;
                        ImageView imageView = qrObserver.qrImage;
                        ScopeLauncher.launch(playerScope, null, new BrowseSuspendLambda(searchBarView, createQrCode, imageView, null, 8), 3);
                    }
                }
            }
        }
        // MessageListener.end runs on every start, whether or not anything above was created.
        for (ServerObserver observer2 : (ArrayList<ServerObserver>) serverState.servers) {
            if (observer2 instanceof MessageListener) {
                ((MessageListener) observer2).end();
            }
        }
        Log.d("WebMessageManger", "created WebSocket Server");
    }
}
