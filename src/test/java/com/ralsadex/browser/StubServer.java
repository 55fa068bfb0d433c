/*
 * Shares one external Python stub server among all test JVMs run from the same work tree. Each
 * start probes the server's info endpoint and acts on what it finds. If the server reports this
 * tree's root, the JVM attaches by pid and schedules a detach at exit. If nothing answers, the JVM
 * launches server.py itself and probes again. Any other answer is waited out until a deadline. A
 * system property marks success so later calls return at once, and every HTTP exchange goes
 * through one helper that turns any failure into null.
 */
package com.ralsadex.browser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

/**
 * Starts the content-backend stand-in (stubs/server/server.py) for tests, once per JVM, on the
 * port the app's content_api_host names (18080), and ends it when the JVM exits (the last of the
 * JVMs sharing it; the stand-in also ends by itself once they are all gone). Use
 * {@code @ClassRule public static final TestRule SERVER = StubServer.rule();} or call
 * {@link #start()}.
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

    /**
     * Starts the stand-in unless one serving this work tree's stubs/server already answers (then
     * this JVM attaches itself to it, so it lives until the last such JVM ends). A stand-in of
     * another work tree on the port is waited out (up to five minutes).
     */
    public static synchronized void start() throws IOException, InterruptedException {
        // The static lock covers only this class in one class loader; locking the system
        // properties, which every Robolectric sandbox in the JVM shares, orders the sandboxes too.
        synchronized (System.getProperties()) {
            if (System.getProperty(STARTED) != null) {
                return;
            }
            // The stub.server.root property overrides the default folder, and the canonical path
            // keeps the comparison with the server's reported root free of relative paths and
            // links.
            File root = new File(System.getProperty("stub.server.root", "stubs/server")).getCanonicalFile();
            // The pid is both the parent the server is told to watch and the key under which this
            // JVM attaches and detaches.
            String pid = String.valueOf(ProcessHandle.current().pid());
            File log = new File(System.getProperty("java.io.tmpdir"), "stub-server-" + PORT + ".log");
            // The five-minute limit bounds the total wait for a server from another tree to let go
            // of the port.
            long deadline = System.currentTimeMillis() + 300_000;
            while (true) {
                if (System.currentTimeMillis() > deadline) {
                    throw new IOException("port " + PORT + " stays taken by another stand-in or program (see " + log + ")");
                }
                JsonObject info = call("GET", "__stub/info", null);
                // Only a server reporting the same canonical root counts as this tree's; one from
                // another tree falls through to the half-second sleep and is asked again.
                if (info != null && root.getPath().equals(info.get("root").getAsString())) {
                    // If the attach fails, the loop carries on and probes again after the sleep.
                    if (call("POST", "__stub/attach", "{\"pid\": " + pid + "}") != null) {
                        // At exit this JVM lets go; the last one to go ends the stand-in.
                        Runtime.getRuntime().addShutdownHook(new Thread(
                                () -> call("POST", "__stub/detach", "{\"pid\": " + pid + "}")));
                        break;
                    }
                } else if (info == null) {
                    ProcessBuilder builder = new ProcessBuilder("python3", new File(root, "server.py").getPath(),
                            "--port", String.valueOf(PORT), "--parent-pid", pid)
                            .redirectErrorStream(true).redirectOutput(log);
                    builder.environment().put("STUB_SERVER_QUIET", "1");
                    Process process = builder.start();
                    long started = System.currentTimeMillis();
                    // Waits for the new process to answer; after 15 seconds it is destroyed, and
                    // the wait ends once the process is gone.
                    while (process.isAlive() && call("GET", "__stub/info", null) == null) {
                        if (System.currentTimeMillis() - started > 15_000) {
                            process.destroy();
                        }
                        Thread.sleep(100);
                    }
                    // Up, or beaten to the port by another JVM: the loop looks again either way.
                    continue;
                }
                // Half a second between probes while another tree's server holds the port.
                Thread.sleep(500);
            }
            // Set only after a successful attach, so a JVM that hit the deadline tries again on
            // its next call.
            System.setProperty(STARTED, baseUrl());
        }
    }

    /** The JSON object the stand-in answers, or null when nothing (or something else) answers. */
    private static JsonObject call(String method, String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
            // A 500 ms connect timeout keeps a probe of an empty port short, and the 2 s read
            // limit bounds a slow reply.
            connection.setConnectTimeout(500);
            connection.setReadTimeout(2000);
            connection.setRequestMethod(method);
            try {
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                // Any status other than 200 counts as no answer.
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    // A reply that is not a JSON object throws from getAsJsonObject and ends up as
                    // null in the catch below.
                    return JsonParser.parseReader(reader).getAsJsonObject();
                }
            } finally {
                // disconnect runs on every path, including the early null return.
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
