package handle;

/**
 * What a registered listener is removed by.
 */
public interface ListenerHandle {
}
