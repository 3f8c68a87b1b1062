package app.measurement;

/**
 * What the service learns about the app with each call.
 */
public final class EventRequest {
    public final String appId;
    public final String gmpAppId;
    public final String appVersion;
    public final long appVersionCode;
    /** The version of the client library that sent the call. */
    public final long dynamiteVersion;
    public final String appInstanceId;

    /**
     * Three adjacent strings and two adjacent longs can be swapped without a compile error, so
     * keep call sites in this order.
     */
    public EventRequest(String appId, String gmpAppId, String appVersion, long appVersionCode, long dynamiteVersion, String appInstanceId) {
        this.appId = appId;
        this.gmpAppId = gmpAppId;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.dynamiteVersion = dynamiteVersion;
        this.appInstanceId = appInstanceId;
    }
}
