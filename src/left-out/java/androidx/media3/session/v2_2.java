/*
 * Async command that does no work and returns the constant future g0.b on every run.
 */
package androidx.media3.session;

public final class v2_2 implements ConnectedControllersManager.AsyncCommand {

 @Override
 public final com.google.common.util.concurrent.k0_2 run() { return com.google.common.util.concurrent.g0.b; }

}
