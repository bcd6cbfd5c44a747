package provider;

/**
 * Supplies an object on each get(); the clock suppliers make a new clock per call.
 */
public interface Provider {
    Object get();
}
