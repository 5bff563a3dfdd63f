/*
 * Singleton holding one static AccessorPair slot shared by all callers.
 */
package app.reflect;

public final class ReflectionCache {
    public static final ReflectionCache INSTANCE = new ReflectionCache();
    public static AccessorPair cached;
}
