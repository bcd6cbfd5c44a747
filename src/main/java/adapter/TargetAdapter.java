package adapter;

/**
 * What an encoder.Encoder is given beside the data to write; NoOpEncoder ignores it.
 */
public interface TargetAdapter {
}
