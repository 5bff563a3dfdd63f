/*
 * Immutable value of seven numbers (three counts, a rate and three times), with equals, hashCode
 * and toString written by hand over all seven fields.
 */
package io.legado.app.ui.debug;

public final class PingStats {

    public final long avgTime;
    public final float lossRate;
    public final int lost;
    public final long maxTime;
    public final long minTime;
    public final int received;
    public final int sent;

	/**
	 * The constructor stores the values as given. It does not check that received plus lost equals
	 * sent, or that lossRate matches those counts.
	 */
	public PingStats(int sent, int received, int lost, float lossRate, long minTime, long maxTime, long avgTime) {
		this.sent = sent;
		this.received = received;
		this.lost = lost;
		this.lossRate = lossRate;
		this.minTime = minTime;
		this.maxTime = maxTime;
		this.avgTime = avgTime;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof PingStats)) return false;
		PingStats pingStats = (PingStats) obj;
		if (sent != pingStats.sent) return false;
		if (received != pingStats.received) return false;
		if (lost != pingStats.lost) return false;
		// Unlike ==, Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
		// which keeps equals consistent with floatToIntBits in hashCode.
		if (Float.compare(lossRate, pingStats.lossRate) != 0) return false;
		if (minTime != pingStats.minTime) return false;
		if (maxTime != pingStats.maxTime) return false;
		return avgTime == pingStats.avgTime;
	}

	@Override
	public int hashCode() {
		int result = sent;
		result = 31 * result + received;
		result = 31 * result + lost;
		result = 31 * result + Float.floatToIntBits(lossRate);
		// Each long is folded to an int by XORing its high and low 32 bits, the same way
		// Long.hashCode does.
		result = 31 * result + (int) (minTime ^ (minTime >>> 32));
		result = 31 * result + (int) (maxTime ^ (maxTime >>> 32));
		result = 31 * result + (int) (avgTime ^ (avgTime >>> 32));
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("PingStats(sent=").append(sent);
		sb.append(", received=").append(received);
		sb.append(", lost=").append(lost);
		sb.append(", lossRate=").append(lossRate);
		sb.append(", minTime=").append(minTime);
		sb.append(", maxTime=").append(maxTime);
		sb.append(", avgTime=").append(avgTime);
		sb.append(")");
		return sb.toString();
	}
}
