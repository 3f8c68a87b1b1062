package app.serial;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Creates {@code TypeAdapter} instances for requested types.
 */
public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
