package clock;

/**
 * A source of the current time in milliseconds; what the value counts from depends on the clock.
 */
public interface Clock {
    long now();
}
