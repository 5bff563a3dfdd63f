/*
 * Combines an int with another cache key; two instances are equal only when both the int and the
 * inner key match.
 */
package app.cache.key;

import app.cache.CacheKey;
import app.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class PrefixedKey implements CacheKey {
    public final int value;
    public final CacheKey key;


    public PrefixedKey(int i, CacheKey cacheKey) {
        value = i;
        key = cacheKey;
    }


    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        key.updateDigest(messageDigest);
        // The inner key's bytes go first, then the int as four big-endian bytes, ByteBuffer's
        // default order; a value of 1 adds 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(value).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PrefixedKey) {
            PrefixedKey prefixedKey = (PrefixedKey) obj;
            if (value == prefixedKey.value && key.equals(prefixedKey.key))
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Util.hash(value, key);
    }
}
