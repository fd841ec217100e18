/*
 * Starts at most one test server, on a loopback port the OS picks, and points the app at it
 * through the app.host property.
 */
package server;

import java.io.IOException;

/**
 * The one replacement server of a test run. It lives outside Robolectric's sandboxes (the runner
 * does not acquire this package), so every sandbox talks to the same instance.
 */
public final class Backend {

    private static Server server;

    private Backend() {
    }

    /** Starts the server on a free loopback port unless app.host already names one. */
    public static synchronized Server get() {
        // When app.host is already set, no server starts and get returns null.
        if (server == null && System.getProperty("app.host") == null) {
            try {
                server = Server.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.host", "http://127.0.0.1:" + server.port());
        }
        return server;
    }
}
