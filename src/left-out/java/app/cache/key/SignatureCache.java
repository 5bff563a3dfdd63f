/*
 * Holds one process-wide concurrent map, created once at class load.
 */
package app.cache.key;

import j$.util.concurrent.ConcurrentHashMap;

public abstract class SignatureCache {
    public static final ConcurrentHashMap cache;


    static {
        cache = new ConcurrentHashMap();
    }
}
