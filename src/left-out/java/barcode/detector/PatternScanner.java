/*
 * Finds a horizontal bar pattern in a bit grid and follows it down the rows to get four corner
 * points. scanRun matches alternating set and unset runs along one row against relative widths,
 * and patternVariance scores each candidate. findFinderPatterns calls scanRun on every fifth row
 * to find the top, then on every row below to follow the edges. One caller-sized counts array is
 * shared by all these calls and cleared at the start of each scanRun.
 */
package barcode.detector;

import com.google.zxing.ResultPoint;

import java.util.Arrays;

import bits.BitGrid;

public abstract class PatternScanner {

    public static final int[] EDGE_ORDER_A = {0, 4, 1, 5};
    public static final int[] EDGE_ORDER_B = {6, 2, 7, 3};
    public static final int[] GUARD_WIDTHS = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] DATA_WIDTHS = {7, 1, 1, 3, 1, 1, 1, 2, 1};
    public static final int[] ROTATIONS_DEG = {0, 180, 270, 90};

    /**
     * Returns the start and end columns of the first window of runs whose widths match widths with
     * a variance under 0.42, or null if there is none. counts needs widths.length slots. counts[0]
     * holds the first set run; if the start pixel is unset, counts[0] stays 0 and counting begins
     * in counts[1].
     */
    public static int[] scanRun(BitGrid matrix, int start, int row, int colCap, int[] widths, int[] counts) {
        Arrays.fill(counts, 0, counts.length, 0);

        int col = start;
        int backSteps = 0;
        // step back over a few set pixels so the run begins at its real edge
        while (matrix.get(col, row) && col > 0) {
            int nextBackSteps = backSteps + 1;
            // At most three steps are taken, so a run can start up to three columns left of start.
            if (backSteps >= 3) {
                break;
            }
            col--;
            backSteps = nextBackSteps;
        }

        // While flag is false, set pixels extend the current run; while it is true, unset ones do.
        // A pixel equal to flag ends the run.
        boolean flag = false;
        int runStart = col;
        int counterIndex = 0;
        while (col < colCap) {
            if (matrix.get(col, row) != flag) {
                counts[counterIndex]++;
            } else {
                // The window is scored only once every slot is filled. On success the end returned
                // is the column of the first pixel past the last run.
                if (counterIndex == widths.length - 1) {
                    if (patternVariance(counts, widths) < 0.42f) {
                        return new int[]{runStart, col};
                    }
                    // drop the first two runs and keep matching
                    runStart += counts[0] + counts[1];
                    // Shifting by a pair keeps the colour order, so counts[0] is still a set run.
                    // The two freed slots are zeroed, counterIndex steps back one, and the new run
                    // goes into the last-but-one slot.
                    System.arraycopy(counts, 2, counts, 0, counterIndex - 1);
                    counts[counterIndex - 1] = 0;
                    counts[counterIndex] = 0;
                    counterIndex--;
                } else {
                    counterIndex++;
                }
                counts[counterIndex] = 1;
                flag = !flag;
            }
            col++;
        }
        // A window that is still open at colCap is also accepted if every slot is filled and it
        // scores under 0.42. Here the end returned is col - 1, the last column examined, unlike
        // the return inside the loop.
        if (counterIndex != widths.length - 1 || patternVariance(counts, widths) >= 0.42f) {
            return null;
        }
        return new int[]{runStart, col - 1};
    }

    /**
     * Returns four points: the left and right edges at the top row, then at the bottom row. The
     * top search starts at seedY and checks every fifth row below yLimit. A hit is then extended
     * upwards one row at a time while the pattern still matches.
     */
    public static ResultPoint[] findFinderPatterns(BitGrid matrix, int yLimit, int xLimit, int seedY, int seedX, int minHeight, int[] bridgePattern) {
        ResultPoint[] result = new ResultPoint[4];
        int[] counts = new int[bridgePattern.length];
        int topRow = seedY;
        boolean topLocked = false;

        for (; topRow < yLimit; topRow += 5) {
            int[] edge = scanRun(matrix, seedX, topRow, xLimit, bridgePattern, counts);
            if (edge != null) {
                // walk upwards while the pattern is still found
                while (topRow > 0) {
                    int[] above = scanRun(matrix, seedX, topRow - 1, xLimit, bridgePattern, counts);
                    if (above == null) {
                        break;
                    }
                    edge = above;
                    topRow--;
                }
                result[0] = new ResultPoint(edge[0], (float) topRow);
                result[1] = new ResultPoint(edge[1], (float) topRow);
                topLocked = true;
                break;
            }
        }

        // Below the top, each row is scanned from the last matched left edge. A match counts only
        // if both edges moved by fewer than 5 columns from the previous match.
        int row = topRow + 1;
        if (topLocked) {
            int[] bottom = {(int) result[0].x, (int) result[1].x};
            int missStreak = 0;
            for (; row < yLimit; row++) {
                int[] edge = scanRun(matrix, bottom[0], row, xLimit, bridgePattern, counts);
                if (edge != null && Math.abs(bottom[0] - edge[0]) < 5 && Math.abs(bottom[1] - edge[1]) < 5) {
                    bottom = edge;
                    missStreak = 0;
                } else {
                    if (missStreak > 25) {
                        break;
                    }
                    missStreak++;
                }
            }
            // After this line, row is the last matching row. For example, a last match at row 40
            // followed by misses breaks at row 67 with missStreak 26, and 67 minus 27 gives 40.
            // Running out at yLimit gives the same result.
            row -= missStreak + 1;
            result[2] = new ResultPoint(bottom[0], (float) row);
            result[3] = new ResultPoint(bottom[1], (float) row);
        }
        // With a top hit but no later matches, row equals topRow, so the height is 0 and all four
        // points are cleared whenever minHeight is above 0.
        if (row - topRow < minHeight) {
            Arrays.fill(result, null);
        }
        return result;
    }

    /**
     * Scores how far counters differ from pattern scaled to the same total, as summed absolute
     * error divided by total width. Any single run off by more than 0.8 unit, or a total narrower
     * than the pattern sum, gives infinity. For example, counters {3, 1} against {1, 1} give a
     * unit width of 2, errors of 1 and 1 (each within 1.6), and a score of 2 / 4 = 0.5, which
     * fails scanRun's 0.42 limit.
     */
    public static float patternVariance(int[] counters, int[] pattern) {
        int length = counters.length;
        int counterSum = 0;
        int patternSum = 0;
        for (int x = 0; x < length; x++) {
            counterSum += counters[x];
            patternSum += pattern[x];
        }
        if (counterSum >= patternSum) {
            float unitBarWidth = (float) counterSum / (float) patternSum;
            float maxIndividualVariance = unitBarWidth * 0.8f;
            float totalVariance = 0.0f;
            for (int x = 0; x < length; x++) {
                float scaledPattern = ((float) pattern[x]) * unitBarWidth;
                float counter = (float) counters[x];
                float differenceAbs = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
                if (differenceAbs > maxIndividualVariance) {
                    return Float.POSITIVE_INFINITY;
                }
                totalVariance += differenceAbs;
            }
            return totalVariance / (float) counterSum;
        }
        return Float.POSITIVE_INFINITY;
    }
}
