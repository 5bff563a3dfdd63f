/*
 * Passes every o2_2 call straight to the wrapped delegate and returns its result unchanged. It
 * adds no checks or state of its own, so the delegate alone decides behavior on threads, timeouts
 * and duplicate listeners.
 */
package app.analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.a2_2;
import com.google.android.gms.measurement.internal.o2_2;

import java.util.List;
import java.util.Map;

public final class ForwardingAppMeasurementBridge extends AppMeasurementBridge
{
  public final o2_2 delegate;

  /**
   * Any o2_2 can be wrapped, including another bridge, since only the interface is used.
   */
  public ForwardingAppMeasurementBridge(o2_2 bridge)
  {
    this.delegate = bridge;
  }

  public final long a()
  {
    return this.delegate.a();
  }

  public final void b(String paramString1, String paramString2, Bundle paramBundle)
  {
    this.delegate.b(paramString1, paramString2, paramBundle);
  }

  public final String c()
  {
    return this.delegate.c();
  }

  public final int d(String paramString)
  {
    return this.delegate.d(paramString);
  }

  public final void e(Bundle paramBundle)
  {
    this.delegate.e(paramBundle);
  }

  /**
   * Listener removal and registration pass through as is, so duplicate or missing listeners are
   * handled entirely by the delegate.
   */
  public final void f(a2_2 BooleanEventListener)
  {
    this.delegate.f(BooleanEventListener);
  }

  public final void g(a2_2 BooleanEventListener)
  {
    this.delegate.g(BooleanEventListener);
  }

  public final String h()
  {
    return this.delegate.h();
  }

  public final String i()
  {
    return this.delegate.i();
  }

  public final void j(String paramString)
  {
    this.delegate.j(paramString);
  }

  public final void k(String paramString1, String paramString2, Bundle paramBundle)
  {
    this.delegate.k(paramString1, paramString2, paramBundle);
  }

  public final String l()
  {
    return this.delegate.l();
  }

  public final void m(String paramString)
  {
    this.delegate.m(paramString);
  }

  /**
   * Returns the delegate's map as given. With an AppMeasurementBridgeImpl delegate, this is an
   * empty map when called on the main or worker thread.
   */
  public final Map n(String paramString1, String paramString2, boolean paramBoolean)
  {
    return this.delegate.n(paramString1, paramString2, paramBoolean);
  }

  public final List o(String paramString1, String paramString2)
  {
    return this.delegate.o(paramString1, paramString2);
  }
}
