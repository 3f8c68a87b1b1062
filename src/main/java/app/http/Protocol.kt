package app.http

/**
 * Application protocols of a connection; toString gives the ALPN id.
 */
enum class Protocol(private val id: String) {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    /**
     * HTTP_2's id is the short token h2, not a version-style string like the others.
     */
    HTTP_2("h2");

    override fun toString(): String = id
}
