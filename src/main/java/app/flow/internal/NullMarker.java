/*
 * Keeps one shared Cipher instance, created once at class load, under the name NULL_MARKER.
 */
package app.flow.internal;

import app.flow.Cipher;

public final class NullMarker {
    public static final Cipher NULL_MARKER = new Cipher(1, "NULL");
}
