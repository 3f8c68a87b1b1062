/*
 * Marker subtype of Flow with no extra members; Cipher.collect casts its payload to it.
 */
package app.flow;

public interface FlowSource<T> extends Flow<T> {
}
