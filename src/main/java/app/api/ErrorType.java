/*
 * Error categories, each pairing a string resource for its user message with a flag that marks
 * connection, network and timeout failures as retryable.
 */
package app.api;

import com.garvatix.ceptesokcourier.R;

public enum ErrorType {
    NO_CONNECTION(R.string.error_no_connection, true),
    NETWORK(R.string.error_network, true),
    TIMEOUT(R.string.error_timeout, true),
    AUTH_FAILURE(R.string.error_auth_failure, false),
    PARSE(R.string.error_parse, false),
    SERVER(R.string.error_server, false),
    UNKNOWN(R.string.error_unknown, false);

    public final int errorMessageResId;
    public final boolean retryable;

    ErrorType(int msgRes, boolean retry) {
        this.errorMessageResId = msgRes;
        this.retryable = retry;
    }
}
