package load;

/**
 * Options handed to an encoder; the encoders here take none.
 */
public final class EncodeOptions {
}
