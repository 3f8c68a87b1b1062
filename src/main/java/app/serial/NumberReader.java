package app.serial;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/** Reads a {@link Number} instance from a {@link JsonReader}. */
public interface NumberReader {
    /**
     * The reader is positioned at the number to read.
     */
    Number readNumber(JsonReader in) throws IOException;
}
