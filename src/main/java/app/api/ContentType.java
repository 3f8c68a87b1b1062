package app.api;

/**
 * Content type of a request body; value is the header text.
 */
public enum ContentType {
    /**
     * The header text carries no charset parameter.
     */
    JSON("application/json");

    public final String value;

    ContentType(String value) {
        this.value = value;
    }
}
