/*
 * Stateless Progress singleton shared through INSTANCE; compares by identity.
 */
package app.progress;

public final class IgnoredProgress extends Progress {

    public static final IgnoredProgress INSTANCE;


    static {
        INSTANCE = new IgnoredProgress();
    }
}
