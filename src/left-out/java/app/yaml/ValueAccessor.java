package app.yaml;

/**
 * Pairs reading and writing of one value against an ij.c provider.
 */
public interface ValueAccessor {
    /**
     * Read value from the provider
     *
     * @return Value
     */
    Object read(ij.c provider);

    /**
     * Write new value to the provider
     *
     * @param value New Value
     */
    void write(ij.c provider, Object value);
}
