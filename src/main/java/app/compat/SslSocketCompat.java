package app.compat;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

/**
 * Loading this class needs SSLSockets, so call it only on API 29 or later.
 */
public final class SslSocketCompat {

    // Turns on session tickets for a platform TLS socket (API 29); the platform refuses any other
    // socket with IllegalArgumentException.
    public static void prepare(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
