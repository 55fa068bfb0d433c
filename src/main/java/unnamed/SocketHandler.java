/*
 * Reads one request from inputStream, resolves its path against the server's root and writes a
 * single response to the socket's output stream. Every exit runs the finally block: an empty
 * request, a forbidden path, a sent response or an IOException. That block closes both streams and
 * the socket, then removes the socket from the server's connection registry.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * One connection of the page server: TaskRunnable2 case 26 hands each accepted socket to it through
 * the server's ThreadSpawner. It reads the request line and headers and answers with the file under
 * the server's root (index.html for a folder), 404 when there is none and 403 for a path that would
 * leave the root; then the socket is closed and dropped from the server's open connections.
 */
public final class SocketHandler implements Runnable {
    public final HttpServer server;
    public final Socket socket;
    /**
     * Supplied by the caller rather than taken from the socket here; run reads the request from it
     * and closes it in the finally block.
     */
    public final InputStream inputStream;

    public SocketHandler(HttpServer server, Socket socket, InputStream inputStream) {
        this.server = server;
        this.socket = socket;
        this.inputStream = inputStream;
    }

    @Override
    public void run() {
        // Starts as null so the finally block can run even when getOutputStream throws before a
        // stream exists.
        OutputStream out = null;
        try {
            out = socket.getOutputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            // Null means the client closed before sending a line; returning here still closes
            // everything and unregisters the socket.
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            // The headers are read up to the blank line; the page server needs none of them.
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
            }
            // "GET /a%20b.html HTTP/1.1" splits into three parts, and parts[1] decodes to "/a
            // b.html"; a line with no space falls back to "/".
            String[] parts = requestLine.split(" ");
            String uri = parts.length > 1 ? Uri.decode(parts[1]) : "/";
            // The query is cut after decoding, so an encoded %3F also ends the path.
            int query = uri.indexOf('?');
            if (query >= 0) {
                uri = uri.substring(0, query);
            }
            // The check runs on the decoded path, so %2E%2E is refused as well; any path
            // containing "..", even "a..b", gets the forbidden response.
            if (uri.contains("..")) {
                HttpServer.sendForbiddenResponse(server, out);
                return;
            }
            // Only a WebServerState carries a root; any other server leaves file null, which ends
            // in the 404 text.
            File root = server instanceof WebServerState ? ((WebServerState) server).rootFile : null;
            // With root "/site" and uri "/docs/" this yields "/site/docs", a folder, so index.html
            // inside it is tried next; a root that is a plain file is served for every path.
            File file = root == null ? null : root.isDirectory() ? new File(root, uri) : root;
            if (file != null && file.isDirectory()) {
                file = new File(file, "index.html");
            }
            HttpResponse response;
            // A directory without index.html, or any other entry that is not a regular file, also
            // gets the 404 text.
            if (file == null || !file.isFile()) {
                response = new HttpResponse(12, "text/plain", "Error 404, file not found.");
            } else {
                // The guess goes by the file name's extension only; an unknown extension is sent
                // as application/octet-stream.
                String mime = URLConnection.guessContentTypeFromName(file.getName());
                response = new HttpResponse(2, mime != null ? mime : "application/octet-stream", null);
                response.body = new FileInputStream(file);
            }
            // Each socket carries exactly one request, so the client is told the connection will
            // not be reused.
            response.addHeader("Connection", "close");
            response.sendResponse2(out);
        } catch (IOException e) {
            // The error is only logged; no response is attempted, and the finally block still
            // cleans up.
            Log.i("NanoHTTPD", "SocketHandler IOException=" + e);
        } finally {
            HttpServer.closeQuietly(out);
            HttpServer.closeQuietly(inputStream);
            HttpServer.closeSocketQuietly(socket);
            server.unregisterConnection(socket);
        }
    }
}
