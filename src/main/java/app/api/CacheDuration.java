package app.api;

/**
 * Pre-defined durations of how many time the responses will be stored into {@link CacheManager}
 *
 * The value is in seconds
 *
 */
public enum CacheDuration {

    /**
     * Each constant holds its duration in seconds; for example D_7 is 86400 * 7 = 604800.
     */
    S_30(30),
    M_1(60),
    M_5(300),
    M_10(600),
    M_30(1800),
    H_1(3600),
    H_3(10800),
    H_6(21600),
    H_12(43200*1),
    D_1(86400*1),
    D_3(86400*3),
    D_7(86400*7),
    D_14(86400*14),
    D_30(86400*30);

    /**
     * Callers multiply by 1000L to get milliseconds, which avoids int overflow.
     */
    public final int seconds;

    CacheDuration(int seconds) {
        this.seconds = seconds;
    }

}
