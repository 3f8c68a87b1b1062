package app.error;

/**
 * The base of the app's unchecked exceptions.
 */
public class BaseException extends RuntimeException {

    /**
     * The cause stays null unless initCause sets it later.
     */
    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseException(Throwable cause) {
        super(cause);
    }
}
