package app.api;

/**
 * HTTP status codes the app reacts to; any other code is Unknown.
 */
public enum StatusCode {
    /**
     * -1 is no HTTP code. It stands for a missing response or for any code not listed here.
     */
    Unknown(-1),
    Unauthorized(401),
    PreconditionRequired(428);

    public final int code;

    StatusCode(int code) {
        this.code = code;
    }

    /** The entry of an HTTP status code, or Unknown. */
    public static StatusCode of(int code) {
        for (StatusCode statusCode : values()) {
            if (statusCode.code == code) return statusCode;
        }
        return Unknown;
    }
}
