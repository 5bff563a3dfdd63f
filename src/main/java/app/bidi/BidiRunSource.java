/*
 * Read access to indexed text runs: count, start, limit and direction.
 */
package app.bidi;

public interface BidiRunSource {
   boolean isRtl(int index);

   int size();

   int getRunLimit(int index);

   int getRunStart(int index);
}
