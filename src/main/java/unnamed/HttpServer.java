/*
 * Base state for an HTTP server: the hostname given at construction, a listening thread and server
 * socket, a set of open client sockets, a helper built with 16, and a thread spawner. Subclasses
 * do the serving. The static helpers close streams and sockets and swallow IOException.
 * sendForbiddenResponse writes a fixed plain-text refusal straight to a stream.
 */
package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashSet;

public abstract class HttpServer {
    public Thread listenThread;
    public ServerSocket serverSocket;
    /**
     * Client sockets currently open; removal goes through the synchronized unregisterConnection,
     * so it holds this server's lock.
     */
    public final HashSet openConnections = new HashSet();
    public final String hostname;
   public final ConfigurableHelper byteBuffers;
   public final ThreadSpawner asyncRunner;

   public HttpServer(String hostname) {
      this.hostname = hostname;
      this.byteBuffers = new ConfigurableHelper(16);
      this.asyncRunner = new ThreadSpawner();
   }

   /**
    * A null argument is skipped, and an IOException from close is ignored, so callers never see
    * it.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (IOException ignored) {
         }
      }

   }

   public static void closeSocketQuietly(Socket socket) {
      // A socket that is already closed is left alone; a failing close is swallowed.
      if (!socket.isClosed()) {
         try {
            socket.close();
         } catch (IOException ignored) {
         }
      }

   }

   public final synchronized void unregisterConnection(Socket socket) {
       openConnections.remove(socket);
   }

   /**
    * The session argument is not read. The response carries an Accept-Ranges: bytes header and is
    * written directly to the given stream.
    */
   public static void sendForbiddenResponse(HttpServer session, OutputStream outputStream) {
      Log.d("NanoHTTPD", "responseForbidden");
      HttpResponse forbiddenResponse = new HttpResponse(11, "text/plain", "FORBIDDEN: Won't serve for security reasons.");
      forbiddenResponse.addHeader("Accept-Ranges", "bytes");
      forbiddenResponse.sendResponse2(outputStream);
   }
}
