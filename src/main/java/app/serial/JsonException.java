package app.serial;

import app.error.BaseException;

/**
 * An exception that indicates a problem with JSON.
 */
public final class JsonException extends BaseException {

    /**
     * Used when the problem has no underlying cause.
     */
    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The message is taken from the cause.
     */
    public JsonException(Throwable cause) {
        super(cause);
    }
}
