/*
 * Adds only the served root file to HttpServer. The hostname goes straight to the superclass
 * constructor, and because rootFile is final, a server always serves the file it was built with.
 */
package unnamed;

import java.io.File;

/**
 * Written from its callers (WebMessageServer, TaskRunnable2, HttpServer): the page server of the
 * phone-input feature. It serves rootFile, the page copied out of the assets, from the address the
 * QR code names; the listener thread accepts on the inherited serverSocket.
 */
public final class WebServerState extends HttpServer {
    public final File rootFile;

    public WebServerState(File rootFile, String hostname) {
        super(hostname);
        this.rootFile = rootFile;
    }
}
