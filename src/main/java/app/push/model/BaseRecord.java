/*
 * Base for records that can be serialized and render themselves as JSON with a shared Gson
 * instance built on first use.
 */
package app.push.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseRecord implements Serializable {
    // Shared serializer, created on first use
    private static Gson sGson;
    public static final JsonModelCompanion Companion = new JsonModelCompanion(null);

    public final String toJson() {
        if (sGson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            sGson = gsonBuilder.create();
        }
        Gson gson = sGson;
        Intrinsics.checkNotNull(gson);
        // Gson reflects over the runtime subclass, so subclass fields appear in the output.
        String json = gson.toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "sGson!!.toJson(this)");
        return json;
    }

    @Override
    public String toString() {
        // Printing or logging a record therefore shows its JSON form.
        return toJson();
    }

    public static final class JsonModelCompanion {
        private JsonModelCompanion() {
        }

        public JsonModelCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
