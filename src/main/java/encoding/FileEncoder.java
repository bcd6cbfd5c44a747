package encoding;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;

/**
 * Writes decoded data to a cache file; getEncodeStrategy says which form of the data is written.
 */
public interface FileEncoder {
    boolean encode(Object data, File file, EncodeOptions options);

    EncodeStrategy getEncodeStrategy(EncodeOptions options);
}
