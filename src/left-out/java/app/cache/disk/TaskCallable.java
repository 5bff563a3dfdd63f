/*
 * Runs one of several unrelated deferred tasks behind a single Callable. The kind value, fixed at
 * construction, picks the task, and each branch casts the untyped target to the type it expects.
 * One branch does cache maintenance under the cache's lock, one always ends by throwing, and the
 * default branch checks a proxy by comparing its reply with a fixed ping text.
 */
package app.cache.disk;

import android.content.Context;

import com.danikula.videocache.ProxyCacheException;
import com.google.android.gms.internal.measurement.j5_2;
import com.google.android.gms.measurement.internal.i1_2;
import com.google.android.gms.measurement.internal.k1_2;
import com.google.android.gms.measurement.internal.p0;
import com.google.android.gms.measurement.internal.y3_2;
import com.google.android.gms.measurement.internal.z0_2;
import com.google.android.gms.measurement.internal.zzbh;

import headers.HeaderProvider;
import ping.ProxyPinger;
import source.UrlSource;
import storage.InfoStore;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    /** Selects which task call() runs on the target. */
    public final int kind;
    /**
     * Cast per branch in call(), so a target of the wrong type fails there with
     * ClassCastException.
     */
    public Object target;

    public TaskCallable() {
        this.kind = 1;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                DiskLruCache cache = (DiskLruCache) this.target;
                // Holding the cache's monitor keeps trimming and journal rebuilding from
                // interleaving with other synchronized cache calls; nothing happens when
                // journalWriter is null.
                synchronized (cache) {
                    DiskLruCache cache2 = (DiskLruCache) this.target;
                    if (cache2.journalWriter != null) {
                        cache2.trimToSize();
                        // redundantOpCount is reset to zero only after a rebuild.
                        if (((DiskLruCache) this.target).journalRebuildRequired()) {
                            ((DiskLruCache) this.target).rebuildJournal();
                            ((DiskLruCache) this.target).redundantOpCount = 0;
                        }
                    }
                }
                return null;
            case 1:
                return new j5_2(((z0_2) this.target).w);
            case 2:
                y3_2 service = ((k1_2) this.target).a;
                service.c0();
                p0 component = service.r;
                y3_2.r(component);
                component.R0();
                ((i1_2) component.a).getClass();
                // This branch never returns normally and always throws after the calls above.
                throw new IllegalStateException("Unexpected call on client side");
            case 3:
                ((androidx.media3.exoplayer.b_2) this.target).run();
                return null;
            case 4:
                // Mode 0 is Context.MODE_PRIVATE.
                return ((Context) this.target).getSharedPreferences("google_sdk_flags", 0);
            default:
                ProxyPinger pinger = (ProxyPinger) this.target;
                String pingUrl = pinger.pingUrl();
                UrlSource urlSource = new UrlSource(pingUrl, new InfoStore(1), new HeaderProvider(1), null, null);
                try {
                    try {
                        byte[] bytes = "ping ok".getBytes();
                        urlSource.open(0);
                        // Sized to the expected reply, seven bytes for "ping ok", so slots left
                        // unfilled by a short read stay zero and make the comparison false.
                        byte[] response = new byte[bytes.length];
                        urlSource.read(response);
                        boolean equals = Arrays.equals(bytes, response);
                        com.bumptech.glide.f_2.C("Ping response: `" + new String(response) + "`, pinged? " + equals);
                        return Boolean.valueOf(equals);
                    } catch (ProxyCacheException e) {
                        com.bumptech.glide.f_2.B("Error reading ping response", e);
                        return Boolean.FALSE;
                    }
                } finally {
                    // Runs on success, on the FALSE path and on any propagated exception.
                    urlSource.close();
                }
        }
    }

    /**
     * Values other than 0 through 4 select the ping branch.
     */
    public TaskCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public TaskCallable(k1_2 k1Var, zzbh zzbhVar, String str) {
        this.kind = 2;
        this.target = k1Var;
    }
}
