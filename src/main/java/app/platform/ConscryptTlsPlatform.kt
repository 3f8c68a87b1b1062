package app.platform

import org.conscrypt.Conscrypt

/**
 * Whether the Conscrypt TLS provider can be used here.
 */
object ConscryptTlsPlatform {
    // Its classes are on the class path and its native library loads.
    val isSupported: Boolean = try {
        Class.forName("org.conscrypt.Conscrypt", false, javaClass.classLoader)
        // Presence alone is not enough; isAvailable also needs the native library.
        Conscrypt.isAvailable()
    } catch (e: ClassNotFoundException) {
        false
    } catch (e: NoClassDefFoundError) {
        false
    }
}
