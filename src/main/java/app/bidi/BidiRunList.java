/*
 * Reads runs from packed longs: each value holds a run's start in its high 32 bits and its
 * embedding level in its low 32 bits.
 */
package app.bidi;

public final class BidiRunList implements BidiRunSource {
   public final long[] runs;
   public final int length;

   public BidiRunList(long[] runs, int length) {
      this.runs = runs;
      this.length = length;
   }

   @Override
   public final boolean isRtl(int index) {
      // An odd level means right-to-left.
      return ((int)(this.runs[index] & 0xffffffffL) & 1) == 1;
   }

   @Override
   public final int size() {
      return this.runs.length;
   }

   @Override
   public final int getRunLimit(int index) {
      // A run ends where the next one starts, and the last run ends at length, so starts must be
      // ascending.
      return index == this.runs.length - 1 ? this.length : this.getRunStart(index + 1);
   }

   @Override
   public final int getRunStart(int index) {
      return (int)(this.runs[index] >> 32);
   }
}
