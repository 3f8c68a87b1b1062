package app.config;

import app.api.CacheDuration;

/**
 * Settings of the server connection and of the requests' defaults.
 */
public final class AppConfig {
    /**
     * The server's address. The system property "app.baseUrl" overrides the default, and runs and
     * tests may set it before the first request.
     */
    public static String baseUrl = System.getProperty("app.baseUrl", "http://127.0.0.1:8080/");
    /** Whether a request shows the server's error message unless it says otherwise. */
    public static boolean showAutoServerErrorMessage = true;
    /** The request timeout in milliseconds. */
    public static int timeoutDuration = 30000;
    /** How long a cached response stays valid, unless the request says otherwise. */
    public static CacheDuration cacheDuration = CacheDuration.M_5;
    /** Whether cached responses are stored encrypted. */
    public static boolean cacheEncryptionEnabled = true;

    /** Switch tables over the configured server type. */
    public static final class SwitchMaps {
        /** Index 0 (the configured type) maps to case 1: requests go to baseUrl. */
        public static final int[] serverType = {1};
    }
}
