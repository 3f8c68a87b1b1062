package app.util;

/**
 * String helpers.
 */
public final class Strings {
    /** a followed by b. */
    public static String concat(String a, String b) {
        // A null argument becomes the text "null": null + "x" gives "nullx".
        return a + b;
    }
}
