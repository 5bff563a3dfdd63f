/*
 * Adapts an i1_2 instance and its b2_2 service to the o2_2 bridge methods. Each method reads a
 * component of the i1_2 (x, B, A, v, z or j()) and calls into it, often after passing that
 * component to i1_2.d, e or f. Event logging, bundle setting and listener handling go through the
 * b2_2 service, and the two name lookups read r2.c. The two query methods refuse to run on the
 * analytics worker thread or the main thread. Otherwise they hand a task to d1_2, wait up to 5000
 * ms, and read the result from an AtomicReference.
 */
package app.analytics.bridge;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.collection.ArrayMap;

import com.google.android.gms.internal.cast.n_2;
import com.google.android.gms.measurement.internal.a2_2;
import com.google.android.gms.measurement.internal.b2_2;
import com.google.android.gms.measurement.internal.d1_2;
import com.google.android.gms.measurement.internal.d4_2;
import com.google.android.gms.measurement.internal.i1_2;
import com.google.android.gms.measurement.internal.l2_2;
import com.google.android.gms.measurement.internal.r2;
import com.google.android.gms.measurement.internal.s2_2;
import com.google.android.gms.measurement.internal.zzok;

import parcel.creators.u;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class AppMeasurementBridgeImpl extends AppMeasurementBridge
{
  public final i1_2 appMeasurement;
  public final b2_2 eventService;

  /**
   * The service is captured once here. b() still rereads appMeasurement.B on each call, while the
   * other b2_2 calls use this cached copy.
   */
  public AppMeasurementBridgeImpl(i1_2 appMeasurement)
  {
    u.i(appMeasurement);
    this.appMeasurement = appMeasurement;
    b2_2 service = appMeasurement.B;
    i1_2.e(service);
    this.eventService = service;
  }

  public final long a()
  {
    d4_2 x = this.appMeasurement.x;
    i1_2.d(x);
    return x.c2();
  }

  public final void b(String paramString1, String paramString2, Bundle paramBundle)
  {
    b2_2 mEvent = this.appMeasurement.B;
    i1_2.e(mEvent);
    mEvent.j1(paramString1, paramString2, paramBundle);
  }

  /**
   * Returns field a of r2.c, or null when r2.c is absent. l() reads field b of the same object
   * instead.
   */
  public final String c()
  {
    r2 r = ((i1_2)this.eventService.a).A;
    i1_2.e(r);
    s2_2 s2 = r.c;
    if (s2 != null)
      return s2.a;

    return null;
  }

  /**
   * The name is only passed to u.e; the result is the fixed 25 whatever string is given.
   */
  public final int d(String paramString)
  {
    u.e(paramString);
    return 25;
  }

  /**
   * getClass() on z throws NullPointerException if z is null. The bundle is then passed with the
   * current wall-clock time in milliseconds.
   */
  public final void e(Bundle paramBundle)
  {
    b2_2 mEvent = this.eventService;
    ((i1_2)mEvent.a).z.getClass();
    mEvent.v1(paramBundle, System.currentTimeMillis());
  }

  /**
   * Removing a listener that is not in b2.e logs a warning and returns normally instead of
   * throwing.
   */
  public final void f(a2_2 BooleanEventListener)
  {
    b2_2 b2	= this.eventService;
    b2.V0();
    u.i(BooleanEventListener);
    if (!b2.e.remove(BooleanEventListener))
    	b2.W().u_2.c("OnEventListener had not been registered");
  }

  /**
   * When add reports false, only a warning is logged, so a repeated registration does not fail the
   * caller.
   */
  public final void g(a2_2 registerOnMeasurementEventListener)
  {
    b2_2 mEvent = this.eventService;
    mEvent.V0();
    u.i(registerOnMeasurementEventListener);
    if (!mEvent.e.add(registerOnMeasurementEventListener))
    	mEvent.W().u_2.c("OnEventListener already registered");
  }

  /**
   * Returns the value currently held in eventService.i without waiting. i() returns the same
   * value.
   */
  public final String h()
  {
    return (String)this.eventService.i.get();
  }

  public final String i()
  {
    return (String)this.eventService.i.get();
  }
  
  /**
   * Passes SystemClock.elapsedRealtime(), the milliseconds since boot, rather than wall-clock
   * time. m() does the same with X0.
   */
  public final void j(String paramString)
  {
    i1_2 mEvent = this.appMeasurement;
    com.google.android.gms.measurement.internal.b_2   mReceiver = mEvent.j();
    mEvent.z.getClass();
    mReceiver.a1(SystemClock.elapsedRealtime(), paramString);
  }
  
  /**
   * Unlike b(), this goes through the cached service and passes two true flags plus the current
   * wall-clock time to k1.
   */
  public final void k(String paramString1, String paramString2, Bundle paramBundle)
  {
    b2_2 b2	= this.eventService;
    ((i1_2)b2.a).z.getClass();
    b2.k1(paramString1, paramString2, paramBundle, true, true, System.currentTimeMillis());
  }

  public final String l()
  {
    r2 r = ((i1_2)this.eventService.a).A;
    i1_2.e(r);
    s2_2 s2 = r.c;
    if (s2 != null)
      return s2.b;

    return null;
  }

  public final void m(String paramString)
  {
    i1_2 mEvent = this.appMeasurement;
    com.google.android.gms.measurement.internal.b_2 b_2Event = mEvent.j();
    mEvent.z.getClass();
    b_2Event.X0(SystemClock.elapsedRealtime(), paramString);
  }

  /**
   * Example: if three zzok entries come back and one has a null a(), the returned map holds the
   * other two, keyed by field b.
   */
  public final Map n(String paramString1, String paramString2, boolean paramBoolean)
  {
    ae.b_2 mEvent = this.eventService;
    // Calling from the worker thread that would run the task, or from the main thread, returns the
    // shared immutable empty map at once.
    if (mEvent.I().c1())
    {
      mEvent.W().g.c("Cannot get user properties from analytics worker thread");
      return Collections.EMPTY_MAP;
    }
    if (t6.b_2.e())
    {
      mEvent.W().g.c("Cannot get user properties from main thread");
      return Collections.EMPTY_MAP;
    }
    AtomicReference localAtomicReference = new AtomicReference();
    d1_2 v = ((i1_2)mEvent.a).v;
    i1_2.f(v);
    // W0 blocks this thread for up to 5000 ms while l2_2 is expected to store a list in the
    // reference.
    v.W0(localAtomicReference, 5000L, "get user properties", new l2_2(mEvent, localAtomicReference, paramString1, paramString2, paramBoolean, 0));
    List localList = (List)localAtomicReference.get();
    // A null reference after the wait means nothing was stored in time, which is treated as a
    // timeout.
    if (localList == null)
    {
      mEvent.W().g.b(paramBoolean, "Timed out waiting for handle get user properties, includeInternal");
      return Collections.EMPTY_MAP;
    }
    ArrayMap localArrayMap = new ArrayMap(localList.size());
    Iterator localIterator = localList.iterator();
    while (localIterator.hasNext())
    {
      zzok localzzok = (zzok)localIterator.next();
      Object localObject = localzzok.a();
      if (localObject != null)
        localArrayMap.put(localzzok.b, localObject);
    }
    return localArrayMap;
  }

  /**
   * Follows the same thread checks and 5000 ms wait as n(), but empty results are new mutable
   * ArrayLists and found entries are converted by d4_2.M1.
   */
  public final List o(String paramString1, String paramString2)
  {
    ae.b_2 mEvent = this.eventService;
    if (mEvent.I().c1())
    {
      mEvent.W().g.c("Cannot get conditional user properties from analytics worker thread");
      return new ArrayList(0);
    }
    if (t6.b_2.e())
    {
      mEvent.W().g.c("Cannot get conditional user properties from main thread");
      return new ArrayList(0);
    }
    AtomicReference localAtomicReference = new AtomicReference();
    d1_2 v = ((i1_2)mEvent.a).v;
    i1_2.f(v);
    v.W0(localAtomicReference, 5000L, "get conditional user properties", new n_2(mEvent, localAtomicReference, paramString1, paramString2, 2));
    List localList = (List)localAtomicReference.get();
    if (localList == null)
    {
      mEvent.W().g.b(null, "Timed out waiting for get conditional user properties");
      return new ArrayList();
    }
    return d4_2.M1(localList);
  }
}
