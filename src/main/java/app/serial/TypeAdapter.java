package app.serial;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * This describes how a Java object is converted to JSON and vice versa. Objects should be {@link
 * #read(JsonReader)} and {@link #write(JsonWriter, Object)} with a {@link JsonReader} or {@link
 * JsonWriter} respectively.
 *
 * @param <T> The Java type whose JSON conversion is supported by this {@code TypeAdapter}.
 */
public abstract class TypeAdapter<T> {
    /** Writes one value of the Java type to {@code out}. */
    public abstract void write(JsonWriter out, T value) throws IOException;

    /**
     * Reads one value of the Java type from {@code in}.
     */
    public abstract T read(JsonReader in) throws IOException;
}
