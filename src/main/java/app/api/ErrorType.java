package app.api;

/**
 * Each type has a message resource and whether the request may be retried; only connection,
 * network and timeout errors are retryable.
 */
public enum ErrorType {
    NO_CONNECTION(2131820596, true),
    NETWORK(2131820595, true),
    TIMEOUT(2131820599, true),
    AUTH_FAILURE(2131820594, false),
    PARSE(2131820597, false),
    SERVER(2131820598, false),
    UNKNOWN(2131820600, false);

    public final int errorMessageResId;
    public final boolean retryable;

    ErrorType(int msgRes, boolean retry) {
        this.errorMessageResId = msgRes;
        this.retryable = retry;
    }
}
