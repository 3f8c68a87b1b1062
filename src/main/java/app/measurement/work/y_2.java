package app.measurement.work;

/**
 * The failure of a request to the messaging service.
 */
public final class y_2 extends Exception {

    public y_2(String message, Throwable cause) {
        super(message, cause);
    }
}
