package load;

import java.io.File;

/**
 * Writes a piece of data to a file; returns false when it could not.
 */
public interface Encoder {
    /**
     * A failure comes back as false, not thrown. The options carry nothing for the encoders here.
     */
    boolean encode(Object data, File file, EncodeOptions options);
}
