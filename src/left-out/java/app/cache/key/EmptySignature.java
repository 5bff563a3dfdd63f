/*
 * A cache key singleton that adds no bytes to a digest; with no equals override, instances compare
 * by identity.
 */
package app.cache.key;

import app.cache.CacheKey;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey {

    public static final EmptySignature INSTANCE;


    static {
        INSTANCE = new EmptySignature();
    }


    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
