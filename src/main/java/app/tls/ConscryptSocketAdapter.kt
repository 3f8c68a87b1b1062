/*
 * Configures ALPN and session tickets on Conscrypt sockets and reads back the negotiated protocol
 * through Conscrypt's static helpers. The shared factory in the companion lets a
 * DeferredTlsSocketAdapter create this adapter only after a socket proves to be a Conscrypt socket
 * while Conscrypt is supported.
 */
package app.tls

import app.http.Protocol
import app.platform.ConscryptTlsPlatform
import app.platform.TlsPlatform

import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

/**
 * 使用 Conscrypt 提供的扩展配置 TLS 连接、ALPN 协议列表。
 */
class ConscryptSocketAdapter : TlsSocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    /**
     * A socket from another provider yields null rather than being passed to Conscrypt.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = if (matchesSocket(sslSocket)) {
        Conscrypt.getApplicationProtocol(sslSocket)
    } else {
        null
    }

    override val isAvailable: Boolean
        get() = ConscryptTlsPlatform.isSupported

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Non-Conscrypt sockets are left unchanged. On a matching socket, session tickets are
        // enabled in addition to setting the ALPN list.
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // 将所有通信协议转换为标准化协议名称后传给系统。
            Conscrypt.setApplicationProtocols(sslSocket, TlsPlatform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    /**
     * 仅在支持 Conscrypt 且套接字匹配时创建适配器。
     */
    internal class ConscryptFactory : DeferredTlsSocketAdapter.Factory {

        /**
         * Both the platform support check and the socket type check must pass.
         */
        override fun matchesSocket(sslSocket: SSLSocket): Boolean = ConscryptTlsPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

        /**
         * The adapter has no fields, so a new one is created without using the socket.
         */
        override fun create(sslSocket: SSLSocket): TlsSocketAdapter = ConscryptSocketAdapter()
    }

    companion object {

        /**
         * A single factory instance is shared by every caller.
         */
        val factory: DeferredTlsSocketAdapter.Factory = ConscryptFactory()
    }
}
