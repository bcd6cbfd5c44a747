package decode;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a stream handed to a decoder and keeps the first read failure in exception, so that the code after the
 * decode can tell a broken stream from a bad image. A failed read reports end of stream to the decoder.
 */
public final class ExceptionHolder extends FilterInputStream {
    public IOException exception;

    public ExceptionHolder(InputStream in) {
        super(in);
    }

    @Override
    public int read() {
        try {
            return super.read();
        } catch (IOException e) {
            record(e);
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            return super.read(buffer, offset, length);
        } catch (IOException e) {
            record(e);
            return -1;
        }
    }

    @Override
    public long skip(long count) {
        try {
            return super.skip(count);
        } catch (IOException e) {
            record(e);
            return 0;
        }
    }

    private void record(IOException e) {
        if (exception == null) {
            exception = e;
        }
    }
}
