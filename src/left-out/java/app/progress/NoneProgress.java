/*
 * Stateless Progress singleton shared through INSTANCE; compares by identity.
 */
package app.progress;

public final class NoneProgress extends Progress {

    public static final NoneProgress INSTANCE;


    static {
        INSTANCE = new NoneProgress();
    }
}
