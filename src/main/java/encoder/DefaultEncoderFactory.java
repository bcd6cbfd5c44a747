/*
 * Ignores the data source and always returns the shared NoOpEncoder, so nothing is encoded.
 */
package encoder;

import com.bumptech.glide.load.DataSource;

public final class DefaultEncoderFactory implements EncoderFactory {

    @Override
    public Encoder getEncoder(DataSource dataSource) {
        return NoOpEncoder.INSTANCE;
    }
}
