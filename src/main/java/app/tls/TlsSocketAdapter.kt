package app.tls

import app.http.Protocol

import javax.net.ssl.SSLSocket

/**
 * Sets the TLS extensions (ALPN protocols) on the sockets of one TLS provider and reads back the
 * protocol the handshake chose.
 */
interface TlsSocketAdapter {
    val isAvailable: Boolean

    fun matchesSocket(sslSocket: SSLSocket): Boolean

    /**
     * May be null, since a handshake need not select any protocol.
     */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
