package app.flow2;

import C6.k_2;

public final class NullMarker {
    /**
     * Single static instance, so every use refers to the same object.
     */
    public static final k_2 NULL_MARKER = new k_2(1, "NULL");
}
