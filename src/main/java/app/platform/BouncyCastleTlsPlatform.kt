package app.platform

/**
 * Whether the Bouncy Castle TLS provider can be used here.
 */
object BouncyCastleTlsPlatform {
    // Its provider class is on the class path.
    val isSupported: Boolean = try {
        // Passing false for initialize only checks that the class is there, without running its
        // static initialisers.
        Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, javaClass.classLoader)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
