package stream;

import java.io.Closeable;
import java.io.IOException;

/**
 * A source of bytes read in exact counts.
 */
public interface ByteSource extends Closeable {
    /**
     * Reads exactly length bytes into buffer from offset, or throws (EOFException when the source ends first).
     */
    void read(byte[] buffer, int offset, int length) throws IOException;
}
