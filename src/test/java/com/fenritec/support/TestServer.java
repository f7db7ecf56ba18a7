package com.fenritec.support;

import com.fenritec.stubserver.StubServer;

import java.io.IOException;

/** The stub backend, started once per test JVM on the port that the app's setting names. */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = new StubServer().start(java.net.URI.create(System.getProperty("qrshop.api.url", "http://127.0.0.1:18089/")).getPort());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }
}
