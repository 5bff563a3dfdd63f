/*
 * Cache limit that judges only total size against a fixed positive maximum; the entry count is
 * ignored.
 */
package cache.limit;

import app.binding2.LimitPolicy;

public final class MaxSizePolicy extends LimitPolicy {

    public final long maxSize;

    public MaxSizePolicy(long maxSize) {
        super(7);
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    public final boolean isWithinLimit(int entryNumber, long size) {
        // With maxSize 100, a size of 100 passes and 101 fails.
        return size <= maxSize;
    }
}
