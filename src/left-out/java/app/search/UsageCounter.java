/*
 * Counts how often each string key is seen, keeping one mutable IntHolder per key. The map is
 * guarded by a fair lock, so increments from different threads cannot interleave.
 */
package app.search;

import android.os.Build;

import factory.ValueFactory;

import holder.IntHolder;

import j$.util.Map$_EL;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class UsageCounter {
    public final HashMap counts;
    public final ReentrantLock lock;
    public UsageCounter() {
        this.lock = new ReentrantLock(true);
        this.counts = new HashMap();
    }
    public final void increment(String key) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            HashMap counts = this.counts;
            // On API 24 and above, the desugared computeIfAbsent creates the missing holder
            // through ValueFactory. Older releases do the same check by hand with get and put.
            if (sdkInt >= 24) {
                ((IntHolder) Map$_EL.computeIfAbsent(counts, key, new ValueFactory(3))).value++;
            } else {
                IntHolder counter = (IntHolder) counts.get(key);
                if (counter == null) {
                    counter = new IntHolder(0);
                    counts.put(key, counter);
                }
                // For example, the first increment of "a" stores a holder at 0 and raises it to 1,
                // and a second raises it to 2.
                counter.value++;
            }
        } finally {
            lock.unlock();
        }
    }
}
