/*
 * Configures ALPN on Bouncy Castle JSSE sockets by writing protocol names into the BCSSLSocket
 * parameters, and reads back the negotiated protocol. The shared factory in the companion lets a
 * DeferredTlsSocketAdapter create this adapter only after a socket turns out to be a BCSSLSocket
 * while Bouncy Castle is supported.
 */
package app.tls

import app.http.Protocol
import app.platform.BouncyCastleTlsPlatform
import app.platform.TlsPlatform

import javax.net.ssl.SSLSocket

import org.bouncycastle.jsse.BCSSLSocket

/**
 * 使用 Bouncy Castle 提供的扩展配置 TLS 连接、ALPN 协议列表。
 */
class BouncyCastleSocketAdapter : TlsSocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast assumes a BCSSLSocket and throws ClassCastException for any other socket, so
        // callers check matchesSocket first.
        val protocol = (sslSocket as BCSSLSocket).applicationProtocol
        return if (protocol.isNullOrEmpty()) null else protocol
    }

    override val isAvailable: Boolean
        get() = BouncyCastleTlsPlatform.isSupported

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets that are not BCSSLSocket are left unchanged.
        if (matchesSocket(sslSocket)) {
            val bcSslSocket = sslSocket as BCSSLSocket
            // The parameters are read, changed and written back, so only the ALPN list changes and
            // every other setting keeps its current value.
            val parameters = bcSslSocket.parameters
            // 将所有通信协议转换为标准化协议名称后传给系统。
            parameters.applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
            bcSslSocket.parameters = parameters
        }
    }

    /**
     * 仅在支持 Bouncy Castle 且套接字匹配时创建适配器。
     */
    internal class BouncyCastleFactory : DeferredTlsSocketAdapter.Factory {

        /**
         * Both conditions must hold: Bouncy Castle is supported and the socket is its type.
         */
        override fun matchesSocket(sslSocket: SSLSocket): Boolean = BouncyCastleTlsPlatform.isSupported && sslSocket is BCSSLSocket

        /**
         * The adapter has no fields, so the socket argument is not needed to build it.
         */
        override fun create(sslSocket: SSLSocket): TlsSocketAdapter = BouncyCastleSocketAdapter()
    }

    companion object {

        val factory: DeferredTlsSocketAdapter.Factory = BouncyCastleFactory()
    }
}
