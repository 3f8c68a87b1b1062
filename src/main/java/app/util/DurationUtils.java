package app.util;

import app.time.DurationUnit;

/**
 * Time conversions.
 */
public final class DurationUtils {
    /** The length of value units, in nanoseconds. */
    public static long toDuration(int value, DurationUnit unit) {
        // value widens to long first: 3 SECONDS gives 3_000_000_000, past int range.
        return value * unit.nanoseconds;
    }
}
