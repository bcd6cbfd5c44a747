/*
 * Chooses an Encoder for a given Glide DataSource.
 */
package encoder;

import com.bumptech.glide.load.DataSource;

public interface EncoderFactory {
    Encoder getEncoder(DataSource dataSource);
}
