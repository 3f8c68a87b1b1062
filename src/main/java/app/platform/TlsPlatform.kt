package app.platform

import app.http.Protocol

/**
 * Facts about the running platform that the TLS adapters need.
 */
object TlsPlatform {
    // True on the Android runtime, false on a desktop JVM.
    val isAndroid: Boolean
        get() = "Dalvik" == System.getProperty("java.vm.name")

    // ALPN ids of the protocols; HTTP/1.0 is never offered through ALPN.
    fun alpnProtocolNames(protocols: List<Protocol>): List<String> =
        protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }
}
