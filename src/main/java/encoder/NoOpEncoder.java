/*
 * Encoder that writes nothing and always returns false. INSTANCE and FACTORY are the shared
 * instances handed out to callers.
 */
package encoder;

import adapter.TargetAdapter;

public final class NoOpEncoder implements Encoder {
    public static final NoOpEncoder INSTANCE = new NoOpEncoder();
    public static final DefaultEncoderFactory FACTORY = new DefaultEncoderFactory();

    @Override
    public boolean encode(Object data, TargetAdapter options) {
        return false;
    }
}
