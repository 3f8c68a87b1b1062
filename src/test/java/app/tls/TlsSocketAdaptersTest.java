/*
 * Runs a loopback TLS server on Conscrypt with a self-signed EC key made by keytool, and connects
 * to it with client sockets from the Conscrypt and BouncyCastle JSSE providers that trust that
 * key. The keystore and server are static: they are started once before all tests and closed after
 * them. The tests check four things: each DeferredTlsSocketAdapter matches only its own provider's
 * sockets, ALPN set through an adapter negotiates the expected protocol, no ALPN reads as null,
 * and HTTP/1.0 is left out of the ALPN names.
 */
package app.tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.http.Protocol;
import app.platform.TlsPlatform;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.Provider;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.conscrypt.Conscrypt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TlsSocketAdaptersTest {
    /**
     * h2 comes first, as in the server's own list, so a client offering both ends on h2.
     */
    private static final List<Protocol> H2_H1 = Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1);
    private static KeyStore keys;
    private static SSLServerSocket server;

    // A self-signed key made with the JDK's keytool, and a loopback TLS server (Conscrypt) that
    // offers h2 and http/1.1 over ALPN and completes one handshake per connection.
    @BeforeClass
    public static void startServer() throws Exception {
        // Only the unique path is wanted: keytool refuses an existing empty file as a keystore, so
        // the empty temp file is deleted before it runs.
        File store = File.createTempFile("tls", ".p12");
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "EC", "-dname", "CN=localhost", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "changeit").inheritIO().start();
        // A nonzero exit means no key was made, so the test class stops here.
        assertEquals(0, keytool.waitFor());
        keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        store.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        context.init(kmf.getKeyManagers(), null, null);
        // Port 0 takes a free port, with a backlog of 5, bound to loopback only; clients read the
        // port back with getLocalPort.
        server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0, 5, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    SSLSocket socket = (SSLSocket) server.accept();
                    // Each connection gets its own thread, so one slow handshake does not hold up
                    // accept.
                    daemon(() -> {
                        try (SSLSocket connection = socket) {
                            Conscrypt.setApplicationProtocols(connection, new String[] {"h2", "http/1.1"});
                            connection.startHandshake();
                            // The read blocks until the client sends or closes, which keeps the
                            // connection open while a test inspects it; try-with-resources then
                            // closes it.
                            connection.getInputStream().read();
                        } catch (Exception e) {
                            // a client that leaves ends only its own connection
                        }
                    });
                } catch (Exception e) {
                    // the server was closed
                }
            }
        });
    }

    /**
     * Daemon threads do not keep the JVM alive once the tests end, even while blocked in accept or
     * read.
     */
    private static void daemon(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Closing makes the pending accept throw; the loop then sees isClosed and ends.
        server.close();
    }

    private static SSLSocket connect(Provider provider) throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The client trusts the same keystore, so the server's self-signed certificate is accepted
        // in the handshake.
        tmf.init(keys);
        SSLContext context = SSLContext.getInstance("TLS", provider);
        context.init(null, tmf.getTrustManagers(), null);
        // Creating the socket connects but does not handshake; that waits for startHandshake or
        // the first I/O, which leaves room to configure ALPN first.
        return (SSLSocket) context.getSocketFactory().createSocket(InetAddress.getLoopbackAddress(), server.getLocalPort());
    }

    @Test
    public void picksTheAdapterOfTheSocketsProvider() throws Exception {
        try (SSLSocket conscrypt = connect(Conscrypt.newProvider()); SSLSocket bouncyCastle = connect(new BouncyCastleJsseProvider(new BouncyCastleProvider()))) {
            TlsSocketAdapter forConscrypt = new DeferredTlsSocketAdapter(ConscryptSocketAdapter.Companion.getFactory());
            TlsSocketAdapter forBouncyCastle = new DeferredTlsSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory());
            assertTrue(forConscrypt.matchesSocket(conscrypt));
            assertFalse(forConscrypt.matchesSocket(bouncyCastle));
            assertTrue(forBouncyCastle.matchesSocket(bouncyCastle));
            assertFalse(forBouncyCastle.matchesSocket(conscrypt));
        }
    }

    @Test
    public void conscryptSocketNegotiatesTheConfiguredProtocol() throws Exception {
        try (SSLSocket socket = connect(Conscrypt.newProvider())) {
            TlsSocketAdapter adapter = new DeferredTlsSocketAdapter(ConscryptSocketAdapter.Companion.getFactory());
            // Configured before startHandshake, so the offer goes into the ClientHello.
            adapter.configureTlsExtensions(socket, "localhost", H2_H1);
            socket.startHandshake();
            assertEquals("h2", adapter.getSelectedProtocol(socket));
        }
    }

    @Test
    public void bouncyCastleSocketNegotiatesTheConfiguredProtocol() throws Exception {
        try (SSLSocket socket = connect(new BouncyCastleJsseProvider(new BouncyCastleProvider()))) {
            TlsSocketAdapter adapter = new DeferredTlsSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory());
            // Offering only http/1.1 leaves it as the one protocol both sides share.
            adapter.configureTlsExtensions(socket, "localhost", Collections.singletonList(Protocol.HTTP_1_1));
            socket.startHandshake();
            assertEquals("http/1.1", adapter.getSelectedProtocol(socket));
        }
    }

    @Test
    public void noProtocolIsReadAsNull() throws Exception {
        try (SSLSocket conscrypt = connect(Conscrypt.newProvider()); SSLSocket bouncyCastle = connect(new BouncyCastleJsseProvider(new BouncyCastleProvider()))) {
            // Both handshakes run with no ALPN offered, so neither socket has a negotiated
            // protocol.
            conscrypt.startHandshake();
            bouncyCastle.startHandshake();
            assertNull(new ConscryptSocketAdapter().getSelectedProtocol(conscrypt));
            assertNull(new BouncyCastleSocketAdapter().getSelectedProtocol(bouncyCastle));
        }
    }

    @Test
    public void http10IsNotOfferedThroughAlpn() {
        // HTTP_1_0 is dropped and the other two keep their given order.
        assertEquals(Arrays.asList("h2", "http/1.1"), TlsPlatform.INSTANCE.alpnProtocolNames(Arrays.asList(Protocol.HTTP_1_0, Protocol.HTTP_2, Protocol.HTTP_1_1)));
    }
}
