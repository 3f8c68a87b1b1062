/*
 * Turns a server certificate chain into the chain that the Android platform verifies for a host,
 * by passing it to X509TrustManagerExtensions.checkServerTrusted. A verification failure reaches
 * the caller as SSLPeerUnverifiedException. Two cleaners are equal when they wrap the same trust
 * manager instance.
 */
package app.tls

import app.certs.ChainCleaner

import android.net.http.X509TrustManagerExtensions

import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * 使用官方 API 来清理整理证书链。
 */
internal class AndroidCertificateChainCleaner(
    private val trustManager: X509TrustManager,
    private val x509TrustManagerExtensions: X509TrustManagerExtensions
) : ChainCleaner() {

    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(hostname: String, chain: List<X509Certificate>): List<X509Certificate> {
        val certificates = chain.toTypedArray()
        try {
            // The auth type is fixed to RSA. The returned list is the chain as the platform
            // validated it, not the list the server sent.
            val newChain: List<X509Certificate> = x509TrustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
            return newChain
        } catch (ce: CertificateException) {
            // The wrapper keeps the original message and cause, so callers that handle SSL peer
            // failures still see why verification failed.
            val newException = SSLPeerUnverifiedException(ce.message)
            newException.initCause(ce)
            throw newException
        }
    }

    /**
     * Equality compares the trust manager by identity and ignores the extensions object. hashCode
     * uses that same identity, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean = other is AndroidCertificateChainCleaner && other.trustManager === trustManager

    override fun hashCode(): Int = System.identityHashCode(trustManager)
}
