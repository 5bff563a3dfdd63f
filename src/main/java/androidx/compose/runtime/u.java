/*
 * Reads a composition local's value from a persistent map by delegating to
 * CompositionLocalMapKt.read.
 */
package androidx.compose.runtime;

public abstract class u {
    public static Object a(PersistentCompositionLocalMap persistentCompositionLocalMap, CompositionLocal compositionLocal) {
        return CompositionLocalMapKt.read(persistentCompositionLocalMap, compositionLocal);
    }
}
