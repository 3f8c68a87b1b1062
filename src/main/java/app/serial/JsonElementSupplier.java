package app.serial;

import com.google.gson.JsonElement;

/**
 * An interface for objects that provide access to a {@link JsonElement}.
 */
public interface JsonElementSupplier<T> {
    /** Returns the underlying {@link JsonElement} of this object. */
    JsonElement getElement();
}
