/*
 * Configures ALPN on sockets supported by android.net.ssl.SSLSockets and reads back the negotiated
 * protocol. isAvailable limits use to Android at API 29 or above, and matchesSocket decides for
 * each socket whether this adapter applies.
 */
package app.tls

import app.compat.SslSocketCompat
import app.http.Protocol
import app.platform.TlsPlatform

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build

import java.io.IOException

import javax.net.ssl.SSLSocket

/**
 * NewApi is suppressed because SSLSockets and applicationProtocol exist only from API 29, which
 * isAvailable checks.
 */
@SuppressLint("NewApi")
/**
 * Android 10 (API 29) 及以上使用系统内置的 TLS 扩展来配置 TLS 连接，其中 ALPN 协议列表使用标准通讯协议名称。
 */
internal class AndroidSocketAdapter : TlsSocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    /**
     * 返回握手协商出的应用层协议，未协商出协议时返回 null。
     */
    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = sslSocket.applicationProtocol
        // An empty protocol string is mapped to null, so "nothing negotiated" always looks the
        // same to callers.
        return if (protocol.isNullOrEmpty()) null else protocol
    }

    override val isAvailable: Boolean
        get() = TlsPlatform.isAndroid && Build.VERSION.SDK_INT >= 29

    @SuppressLint("NewApi")
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SslSocketCompat.prepare(sslSocket)
            // The sslParameters getter returns a copy, so the changed copy must be assigned back
            // for the ALPN list to take effect.
            val sslParameters = sslSocket.sslParameters
            // 将所有通信协议转换为标准化协议名称后传给系统。
            sslParameters.applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // The platform's IllegalArgumentException is rethrown as an IOException, so callers
            // treat it like any other connection failure.
            throw IOException("Android internal error", e)
        }
    }
}
