package format;

import android.widget.TextView;

import java.util.Arrays;

/**
 * Fills a format template with arguments and shows the result.
 */
public final class TextViewFormatter {

    /**
     * Formats the first count arguments into the template and sets the text.
     */
    public static void setFormattedText(Object[] args, int count, String template, TextView textView) {
        textView.setText(String.format(template, Arrays.copyOf(args, count)));
    }
}
