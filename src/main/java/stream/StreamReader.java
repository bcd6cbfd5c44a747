package stream;

import java.io.IOException;

/**
 * Reads a given number of bytes from a source into the reader's own buffer.
 */
public interface StreamReader {
    void readFully(ByteSource stream, int length) throws IOException;
}
