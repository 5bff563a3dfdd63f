/*
 * Abstract pool holder backed by a synchronized androidx pool of capacity 8, with the same size 8
 * passed to the superclass.
 */
package pool;

import androidx.core.util.Pools;

public abstract class ObjectPool extends PoolHolder {
    public final Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(8);

    public ObjectPool() {
        super(8);
    }

    @Override
    public final Pools.SimplePool getPool() {
        return pool;
    }
}
