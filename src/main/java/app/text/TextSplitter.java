package app.text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Text helpers over the Kotlin string functions.
 */
public final class TextSplitter {
    /**
     * Splits the text at every one of the delimiters, keeping empty parts.
     */
    public static List<String> split(String text, String[] delimiters) {
        // false makes matching case-sensitive; 0 puts no limit on the number of parts.
        return StringsKt.split(text, delimiters, false, 0);
    }
}
