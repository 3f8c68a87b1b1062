package app.measurement.work;

/**
 * The failure of a request to the messaging service.
 */
public final class RequestFailedException extends Exception {

    public RequestFailedException(String message, Throwable cause) {
        // cause may be null, as it is for requests the service does not support.
        super(message, cause);
    }
}
