/*
 * Immutable summary of a source-check run: total, success, failure and timeout counts plus an
 * average response time, compared and hashed by all five fields. successRateText turns the counts
 * into a display percentage.
 */
package io.legado.app.ui.book.source.check;

import java.util.Arrays;

public final class CheckStatistics {

    public final int totalCount;

    public final int successCount;

    public final int failedCount;

    public final int timeoutCount;

    public final long avgRespondTime;

    public CheckStatistics() {
        // All counts and the average are zero.
        this(0, 0, 0, 0, 0L);
    }

    // bit 0 of defaultsMask replaces totalCount with 0
    public CheckStatistics(int totalCount, int defaultsMask) {
        // Whatever the mask, the other counts and the average are zero. For example, (5, 0) keeps
        // a total of 5 and (5, 1) gives a total of 0.
        this((defaultsMask & 1) != 0 ? 0 : totalCount, 0, 0, 0, 0L);
    }

    public final String successRateText() {
        int total = this.totalCount;
        // Divides success by total in float, multiplies by 100 and shows one decimal, so 3 of 8
        // gives 37.5%. A zero or negative total gives 0% with no decimal. String.format here uses
        // the default locale, so the decimal separator follows it.
        return total > 0 ? String.format("%.1f%%", Arrays.copyOf(new Object[]{Float.valueOf((total > 0 ? (float) this.successCount / total : 0.0f) * 100)}, 1)) : "0%";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckStatistics)) {
            return false;
        }
        CheckStatistics checkStatistics = (CheckStatistics) obj;
        return this.totalCount == checkStatistics.totalCount && this.successCount == checkStatistics.successCount && this.failedCount == checkStatistics.failedCount && this.timeoutCount == checkStatistics.timeoutCount && this.avgRespondTime == checkStatistics.avgRespondTime;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain; int overflow simply wraps.
        int result = ((((((this.totalCount * 31) + this.successCount) * 31) + this.failedCount) * 31) + this.timeoutCount) * 31;
        long avgRespondTime = this.avgRespondTime;
        // Folds the long by XORing its high and low halves, the same value Long.hashCode gives.
        return result + ((int) (avgRespondTime ^ (avgRespondTime >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CheckStatistics(totalCount=");
        sb2.append(this.totalCount);
        sb2.append(", successCount=");
        sb2.append(this.successCount);
        sb2.append(", failedCount=");
        sb2.append(this.failedCount);
        sb2.append(", timeoutCount=");
        sb2.append(this.timeoutCount);
        sb2.append(", avgRespondTime=");
        sb2.append(this.avgRespondTime);
        sb2.append(")");
        return sb2.toString();
    }

    public CheckStatistics(int totalCount, int successCount, int failedCount, int timeoutCount, long avgRespondTime) {
        this.totalCount = totalCount;
        this.successCount = successCount;
        this.failedCount = failedCount;
        this.timeoutCount = timeoutCount;
        this.avgRespondTime = avgRespondTime;
    }
}
