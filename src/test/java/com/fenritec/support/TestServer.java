package com.fenritec.support;

import com.fenritec.stubserver.StubServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The stub backend that tests use, started in this JVM on the port of the app's setting
 * (qrshop.api.url) before the app starts. When a stub server already listens there (the launcher
 * runs against the one that the README starts), that one is used and get() is not available.
 */
public final class TestServer {

    private static StubServer server;
    private static boolean external;

    private TestServer() {
    }

    /** Starts the in-process server unless one is already listening on the app's port. */
    static synchronized void startIfFree() {
        if (server != null || external) return;
        try {
            server = new StubServer().start(URI.create(System.getProperty("qrshop.api.url", "http://127.0.0.1:18089/")).getPort());
        } catch (BindException e) {
            external = true;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The in-process server, whose state tests read and set. */
    public static synchronized StubServer get() {
        startIfFree();
        if (server == null) throw new IllegalStateException("the stub server on the app's port is not this JVM's");
        return server;
    }

    /** The page (or other text) that the server answers at the address, as a web view of the app would load it. */
    public static String page(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
