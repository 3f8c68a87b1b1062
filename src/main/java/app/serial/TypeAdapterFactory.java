package app.serial;

import app.reflect.TypeToken;

/**
 * Creates {@code TypeAdapter} instances for requested types.
 */
public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
