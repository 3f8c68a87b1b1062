package buffers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class ByteBufferIO {

    // Writes the buffer's remaining bytes to the file, replacing its content; the buffer's
    // position is left as it was.
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        // The duplicate shares the bytes but has its own position, so the writes below advance
        // only the copy.
        ByteBuffer source = buffer.duplicate();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            // Without truncating first, an older and longer file would keep its tail after the new
            // bytes.
            channel.truncate(0);
            // One write call may take fewer bytes than remain, so the loop runs until none are
            // left.
            while (source.hasRemaining()) {
                channel.write(source);
            }
        }
    }
}
