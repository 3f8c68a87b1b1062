package app.tls

import app.http.Protocol

import javax.net.ssl.SSLSocket

/**
 * Adapter for a provider whose sockets are recognised only when one is seen: the factory builds
 * the real adapter for the first matching socket, and later calls go to it.
 */
class DeferredTlsSocketAdapter(private val factory: Factory) : TlsSocketAdapter {
    /**
     * Set once, by the first socket the factory matches, and never replaced.
     */
    private var delegate: TlsSocketAdapter? = null

    // The factory checks that the provider is there.
    override val isAvailable: Boolean
        get() = true

    /**
     * Asks the factory, not the delegate, so matching works before any socket is seen.
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = factory.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = delegateFor(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        delegateFor(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    // Null until a socket of the factory's provider has been seen.
    @Synchronized
    private fun delegateFor(sslSocket: SSLSocket): TlsSocketAdapter? {
        // Synchronized, so two threads seeing their first sockets at once can't build two
        // delegates.
        if (delegate == null && factory.matchesSocket(sslSocket)) {
            delegate = factory.create(sslSocket)
        }
        return delegate
    }

    interface Factory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun create(sslSocket: SSLSocket): TlsSocketAdapter
    }
}
