/*
 * Cache limit that judges only the entry count against a fixed positive maximum; the size argument
 * is ignored.
 */
package cache.limit;

import app.binding2.LimitPolicy;

public final class MaxCountPolicy extends LimitPolicy {

    public final int maxCount;

    public MaxCountPolicy(int maxCount) {
        super(7);
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }
        this.maxCount = maxCount;
    }

    @Override
    public final boolean isWithinLimit(int entryNumber, long size) {
        // With maxCount 3, entry counts 1 to 3 pass and 4 fails.
        return entryNumber <= maxCount;
    }
}
