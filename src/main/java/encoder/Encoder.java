/*
 * Contract for encoding data through a TargetAdapter and returning a boolean outcome.
 */
package encoder;

import adapter.TargetAdapter;

public interface Encoder {
    boolean encode(Object data, TargetAdapter options);
}
