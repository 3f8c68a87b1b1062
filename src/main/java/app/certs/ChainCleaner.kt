package app.certs

import java.security.cert.X509Certificate

import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Turns the certificates a server sent into the chain that the trusted roots verify for a host.
 */
abstract class ChainCleaner {
    /**
     * Throws when no chain from the sent certificates reaches a trusted root for the host.
     */
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(hostname: String, chain: List<X509Certificate>): List<X509Certificate>
}
