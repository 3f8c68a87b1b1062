/*
 * Exercises the Android certificate-chain cleaner and socket adapter under Robolectric. The
 * cleaner is built over a trust manager whose host-aware check accepts only "good.test", so one
 * test sees the chain pass through and the other sees the host refused. The adapter is handed a
 * socket from the default SSL context and must report the mismatch as an I/O error.
 */
package app.tls;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.http.X509TrustManagerExtensions;

import app.http.Protocol;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// These classes need no start-up of the app, so the plain Application hosts them.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidTlsTest {

    /** Stand-in for the platform trust manager: trusts any chain for "good.test" and returns its own chain. */
    public static final class HostTrustManager implements X509TrustManager {
        final List<X509Certificate> verified = new ArrayList<>();

        /**
         * X509TrustManagerExtensions calls a public three-argument checkServerTrusted on the trust
         * manager it wraps, so this exact signature is the check the cleaner reaches.
         */
        public List<X509Certificate> checkServerTrusted(X509Certificate[] chain, String authType, String host) throws CertificateException {
            if (!host.equals("good.test")) {
                throw new CertificateException("untrusted " + host);
            }
            return verified;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    @Test
    public void cleanerReturnsThePlatformsChainOrRefusesThePeer() throws Exception {
        HostTrustManager trustManager = new HostTrustManager();
        AndroidCertificateChainCleaner cleaner = new AndroidCertificateChainCleaner(trustManager, new X509TrustManagerExtensions(trustManager));
        // assertSame shows the cleaner hands back the very list the trust manager returned, not a
        // copy.
        assertSame(trustManager.verified, cleaner.clean("good.test", Collections.emptyList()));
        SSLPeerUnverifiedException refused = assertThrows(SSLPeerUnverifiedException.class, () -> cleaner.clean("bad.test", Collections.emptyList()));
        // The CertificateException from the host check is kept as the cause of the refusal.
        assertTrue(refused.getCause() instanceof CertificateException);
    }

    @Test
    public void platformAdapterRefusesAForeignSocketAsIoError() throws Exception {
        // An unconnected socket of the default provider, which this test treats as foreign to the
        // adapter.
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        IOException error = assertThrows(IOException.class,
                () -> new AndroidSocketAdapter().configureTlsExtensions(socket, "localhost", Collections.singletonList(Protocol.HTTP_2)));
        assertTrue(error.getCause() instanceof IllegalArgumentException);
    }
}
