package app.config;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Fixed values of the network layer.
 */
public final class AppConstants {
    /** Key of the response cache encryption; its 16 bytes are the AES key and the IV. */
    public static final String cacheKey = "c8Kq3Vx7Lm2Tz9Rb";
    /** Size of the image memory cache in bytes; must be positive. */
    public static final int imageCacheSize = 8 * 1024 * 1024;
    /**
     * Key algorithm name for the cache cipher. It must match the cipher family named in
     * TRANSFORMATION.
     */
    public static final String KEY_ALGORITHM = "AES";
    /**
     * With PKCS5 padding, the ciphertext length is always a multiple of the 16-byte AES block.
     */
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /** Charset of the text sent to and read from the server and the cache. */
    public static final String CHARSET = "UTF-8";
    /**
     * The same charset as CHARSET, for APIs that take a Charset object instead of a name.
     */
    public static final Charset charset = StandardCharsets.UTF_8;
    /** Key of an object that wraps the data of every response, or null when responses are not wrapped. */
    public static final String dataKey = null;
}
