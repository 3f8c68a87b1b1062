package app.serial;

import com.google.gson.JsonElement;
import com.google.gson.internal.LazilyParsedNumber;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/** Represents a primitive value such as string, number or boolean in JSON. */
public final class JsonPrimitive extends JsonElement {
    /**
     * Always non-null: each constructor rejects null, so the value is only ever a Boolean, a
     * Number or a String.
     */
    public final Serializable value;

    public JsonPrimitive(Boolean value) {
        this.value = Objects.requireNonNull(value);
    }

    public JsonPrimitive(Number value) {
        this.value = Objects.requireNonNull(value);
    }

    public JsonPrimitive(String value) {
        this.value = Objects.requireNonNull(value);
    }

    /** The value is immutable, so the primitive is its own copy. */
    @Override
    public JsonPrimitive deepCopy() {
        return this;
    }

    /** The value as JSON text; a string is quoted and escaped. */
    @Override
    public String toString() {
        return value instanceof String ? new com.google.gson.JsonPrimitive((String) value).toString() : getAsString();
    }

    /** Returns the value as a boolean. */
    public boolean getAsBoolean() {
        // A string value is true only when it equals "true" ignoring case; any other text gives
        // false.
        return value instanceof Boolean
                ? (Boolean) value
                : Boolean.parseBoolean(getAsString());
    }

    /** Returns the value as a {@link Number}. */
    public Number getAsNumber() {
        // A string is wrapped unparsed, so a non-numeric string fails only when the returned
        // number is used.
        if (value instanceof Number) return (Number) value;
        else if (value instanceof String) return new LazilyParsedNumber((String) value);
        else throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    /** Returns the value as a {@link String}. */
    public String getAsString() {
        if (value instanceof String) return (String) value;
        else if (value instanceof Number) return getAsNumber().toString();
        else if (value instanceof Boolean) return ((Boolean) value).toString();
        else throw new AssertionError("Unexpected value type: " + value.getClass());
    }

    /** Integral numbers compare by their long value, other numbers by their double value with NaN equal to NaN. */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        else if (obj == null || getClass() != obj.getClass()) return false;

        var other = (JsonPrimitive) obj;
        if (value == null) return other.value == null;
        else if (isIntegral(this) && isIntegral(other)) {
            // Comparing long values keeps large integers exact; for example 9007199254740993 and
            // 9007199254740992 differ as longs but are equal as doubles. A BigInteger may not fit a
            // long, so it compares whole.
            if (value instanceof BigInteger || other.value instanceof BigInteger) {
                return new BigInteger(getAsString()).equals(new BigInteger(other.getAsString()));
            }
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        } else if (value instanceof Number && other.value instanceof Number) {
            var a = getAsNumber().doubleValue();
            var b = other.getAsNumber().doubleValue();
            // Needed because NaN is never == NaN, and equals must be reflexive for a NaN value.
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        } else return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        if (value == null) return 31;
        long bits;
        // Hashing follows the same split as equals, so Integer 1 and Long 1 both hash from the
        // long value 1 and stay equal in hash maps.
        if (isIntegral(this)) {
            bits = getAsNumber().longValue();
        } else if (value instanceof Number) {
            bits = Double.doubleToLongBits(getAsNumber().doubleValue());
        } else return value.hashCode();

        // Folds the 64 bits into 32 by xor of the high and low halves, as Long.hashCode does.
        return (int) (bits ^ (bits >>> 32));
    }

    /**
     * BigDecimal, Double, Float and other Number types are not integral here, even when their
     * value is whole.
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        if (!(primitive.value instanceof Number)) {
            return false;
        }
        var n = (Number) primitive.value;
        return n instanceof BigInteger
                || n instanceof Long
                || n instanceof Integer
                || n instanceof Short
                || n instanceof Byte;
    }
}
