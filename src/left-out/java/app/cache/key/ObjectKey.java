/*
 * Wraps any non-null object as a cache key, equal to another ObjectKey when the wrapped objects
 * are equal.
 */
package app.cache.key;

import app.cache.CacheKey;
import app.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {
    public final Object object;


    /**
     * Null is rejected here, which lets equals, hashCode and updateDigest use the object without
     * checks.
     */
    public ObjectKey(Object obj) {
        Preconditions.checkNotNull(obj, "Argument must not be null");
        object = obj;
    }


    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Digest bytes come from toString encoded in CacheKey.CHARSET, while equality and hashing
        // use the object's own equals and hashCode.
        messageDigest.update(object.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) obj;
            return object.equals(objectKey.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + object + '}';
    }
}
