package standin;

/**
 * A request the stand-in server refuses: the HTTP status and the BaseResponse error fields it
 * answers with.
 */
final class ApiException extends RuntimeException {
    final int status;
    final String error;
    final String errorCode;

    ApiException(int status, String error, String errorCode, String message) {
        super(message);
        this.status = status;
        this.error = error;
        this.errorCode = errorCode;
    }

    /** A business error (HTTP 400) under one of the contract's COU codes. */
    static ApiException code(String errorCode, String message) {
        return new ApiException(400, "BUSINESS_ERROR", errorCode, message);
    }

    /** A business error (HTTP 400) without a COU code. */
    static ApiException bad(String message) {
        return new ApiException(400, "BAD_REQUEST", null, message);
    }
}
