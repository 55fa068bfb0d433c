package com.ralsadex.browser;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

/**
 * Starts the content-backend stand-in (stubs/server/server.py) for tests, once per JVM, on the
 * port the app's content_api_host names (18080), and ends it when the JVM exits. Use
 * {@code @ClassRule public static final TestRule SERVER = StubServer.rule();} or call
 * {@link #start()}. A stand-in already answering on the port (started by hand) is used as it is.
 */
public final class StubServer {
    public static final int PORT = 18080;
    /** JVM-wide (Robolectric loads test classes once per sandbox): set once the server is up. */
    private static final String STARTED = "stub.server.started";

    private StubServer() {
    }

    public static TestRule rule() {
        return new ExternalResource() {
            @Override
            protected void before() throws IOException, InterruptedException {
                start();
            }
        };
    }

    /** The stand-in's address, e.g. http://127.0.0.1:18080/. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + PORT + "/";
    }

    public static synchronized void start() throws IOException, InterruptedException {
        synchronized (System.getProperties()) {
            if (System.getProperty(STARTED) != null) {
                return;
            }
            if (!answers()) {
                File root = new File(System.getProperty("stub.server.root", "stubs/server"));
                ProcessBuilder builder = new ProcessBuilder("python3", new File(root, "server.py").getAbsolutePath(),
                        "--port", String.valueOf(PORT), "--parent-pid", String.valueOf(ProcessHandle.current().pid()))
                        .redirectErrorStream(true)
                        .redirectOutput(new File(System.getProperty("java.io.tmpdir"), "stub-server-" + PORT + ".log"));
                builder.environment().put("STUB_SERVER_QUIET", "1");
                Process process = builder.start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                long deadline = System.currentTimeMillis() + 15_000;
                while (!answers()) {
                    if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                        process.destroy();
                        throw new IOException("the stand-in server did not start on port " + PORT
                                + " (see " + System.getProperty("java.io.tmpdir") + "/stub-server-" + PORT + ".log)");
                    }
                    Thread.sleep(100);
                }
            }
            System.setProperty(STARTED, baseUrl());
        }
    }

    private static boolean answers() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + "__stub/routes").openConnection();
            connection.setConnectTimeout(500);
            connection.setReadTimeout(2000);
            try {
                return connection.getResponseCode() == 200;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
