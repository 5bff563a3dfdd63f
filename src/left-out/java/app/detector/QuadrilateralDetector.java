/*
 * Finds the four corners of a dark region in a binary image, starting from a small square around a
 * chosen point. The constructor fixes that square and rejects it if it touches the image edge.
 * findCorners pushes each side of the box outward until the box encloses the black pixels with a
 * white border. It then walks short diagonals across each box corner, through
 * findBlackPointOnLine, to reach the nearest black pixel. If any side reaches the image edge, or
 * any corner finds no black pixel, the search throws NotFoundException.
 */
package app.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import app.cast.media.MathUtils;

import matrix.BitMatrix;

public final class QuadrilateralDetector {
   public final BitMatrix image;
   /**
    * These four fields hold the starting box only. findCorners grows local copies, so repeated
    * calls start from the same box.
    */
   public final int left;
   public final int right;
   public final int top;
   public final int bottom;
   public final int width;
   public final int height;

   public QuadrilateralDetector(BitMatrix image) throws NotFoundException {
      // Defaults to a 10-pixel square centred in the image: halfSize 5 spans from the centre minus
      // 5 to the centre plus 5 on each axis.
      this(image, 10, image.width / 2, image.height / 2);
   }

   public QuadrilateralDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
      this.image = image;
      this.width = image.width;
      this.height = image.height;
      int halfSize = initSize / 2;
      this.left = x - halfSize;
      this.right = x + halfSize;
      this.top = y - halfSize;
      this.bottom = y + halfSize;
      if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
         throw NotFoundException.getNotFoundInstance();
      }
   }

   /**
    * Returns true if any pixel from col1 to col2, inclusive, is black. With vertical true it walks
    * x along the row y = fixed; with vertical false it walks y down the column x = fixed.
    */
   public final boolean hasBlackInRange(int col1, int col2, int fixed, boolean vertical) {
      BitMatrix image = this.image;
      int x;
      if (vertical) {
         for (x = col1; x <= col2; ++x) {
            if (image.get(x, fixed)) {
               return true;
            }
         }
      } else {
         for (x = col1; x <= col2; ++x) {
            if (image.get(fixed, x)) {
               return true;
            }
         }
      }

      return false;
   }

   public final ResultPoint[] findCorners() throws NotFoundException {
      int left = this.left;
      int right = this.right;
      int top = this.top;
      int bottom = this.bottom;
      boolean blackFoundOnBorder = true;
      boolean rightFound = false;
      boolean bottomFound = false;
      boolean leftFound = false;
      boolean topFound = false;
      boolean sizeExceeded = false;

      // push each border outward until all four borders are white
      while (blackFoundOnBorder) {
         // Another pass is needed whenever any side moved onto black, because a larger box
         // lengthens the other sides' border lines and they may now cross black.
         blackFoundOnBorder = false;

         boolean borderNotWhite = true;
         // A side moves outward while its border line holds black, and also over white lines until
         // it first meets black. It therefore stops only after passing black and reaching a white
         // line, or at the image edge.
         while ((borderNotWhite || !rightFound) && right < this.width) {
            borderNotWhite = this.hasBlackInRange(top, bottom, right, false);
            if (borderNotWhite) {
               ++right;
               rightFound = true;
               blackFoundOnBorder = true;
            } else if (!rightFound) {
               ++right;
            }
         }

         // A side that reaches the image edge means the region is not enclosed, so the search ends
         // with NotFoundException.
         if (right >= this.width) {
            sizeExceeded = true;
            break;
         }

         borderNotWhite = true;
         while ((borderNotWhite || !bottomFound) && bottom < this.height) {
            borderNotWhite = this.hasBlackInRange(left, right, bottom, true);
            if (borderNotWhite) {
               ++bottom;
               bottomFound = true;
               blackFoundOnBorder = true;
            } else if (!bottomFound) {
               ++bottom;
            }
         }

         if (bottom >= this.height) {
            sizeExceeded = true;
            break;
         }

         borderNotWhite = true;
         while ((borderNotWhite || !leftFound) && left >= 0) {
            borderNotWhite = this.hasBlackInRange(top, bottom, left, false);
            if (borderNotWhite) {
               --left;
               leftFound = true;
               blackFoundOnBorder = true;
            } else if (!leftFound) {
               --left;
            }
         }

         if (left < 0) {
            sizeExceeded = true;
            break;
         }

         borderNotWhite = true;
         while ((borderNotWhite || !topFound) && top >= 0) {
            borderNotWhite = this.hasBlackInRange(left, right, top, true);
            if (borderNotWhite) {
               --top;
               blackFoundOnBorder = true;
               topFound = true;
            } else if (!topFound) {
               --top;
            }
         }

         if (top < 0) {
            sizeExceeded = true;
            break;
         }
      }

      if (sizeExceeded) {
         throw NotFoundException.getNotFoundInstance();
      } else {
         // Each corner search lengthens a diagonal across that box corner one step at a time, from
         // t = 1 up to the box width minus one, and stops at the first black pixel.
         int maxSize = right - left;
         ResultPoint z = null;

         int t;
         for(t = 1; z == null && t < maxSize; ++t) {
            // Bottom-left: from t pixels above the corner on the left side to t pixels right of it
            // on the bottom side.
            z = this.findBlackPointOnLine(left, bottom - t, left + t, bottom);
         }

         if (z == null) {
            throw NotFoundException.getNotFoundInstance();
         } else {
            ResultPoint t2 = null;

            for(t = 1; t2 == null && t < maxSize; ++t) {
               t2 = this.findBlackPointOnLine(left, top + t, left + t, top);
            }

            if (t2 == null) {
               throw NotFoundException.getNotFoundInstance();
            } else {
               ResultPoint t3 = null;

               for(t = 1; t3 == null && t < maxSize; ++t) {
                  t3 = this.findBlackPointOnLine(right, top + t, right - t, top);
               }

               if (t3 == null) {
                  throw NotFoundException.getNotFoundInstance();
               } else {
                  ResultPoint t4 = null;

                  for(t = 1; t4 == null && t < maxSize; ++t) {
                     t4 = this.findBlackPointOnLine(right, bottom - t, right - t, bottom);
                  }

                  if (t4 == null) {
                     throw NotFoundException.getNotFoundInstance();
                  } else {
                     // The names are shuffled here: zX, zY come from the bottom-right point, tX,
                     // tY from bottom-left, t2X, t2Y from top-right and t3X, t3Y from top-left.
                     float zX = t4.x;
                     float zY = t4.y;
                     float tX = z.x;
                     float tY = z.y;
                     float t2X = t3.x;
                     float t2Y = t3.y;
                     float t3X = t2.x;
                     float t3Y = t2.y;
                     ResultPoint[] corners;
                     // Both branches return top-left, bottom-left, top-right, bottom-right, each
                     // moved one pixel per axis. The direction depends on whether the bottom-right
                     // point lies in the left half of the image. In the second branch every point
                     // moves one pixel toward the inside of the box.
                     if (zX < this.width / 2.0F) {
                        corners = new ResultPoint[]{new ResultPoint(t3X - 1.0F, t3Y + 1.0F), new ResultPoint(tX + 1.0F, tY + 1.0F), new ResultPoint(t2X - 1.0F, t2Y - 1.0F), new ResultPoint(zX + 1.0F, zY - 1.0F)};
                     } else {
                        corners = new ResultPoint[]{new ResultPoint(t3X + 1.0F, t3Y + 1.0F), new ResultPoint(tX + 1.0F, tY - 1.0F), new ResultPoint(t2X - 1.0F, t2Y + 1.0F), new ResultPoint(zX - 1.0F, zY - 1.0F)};
                     }

                     return corners;
                  }
               }
            }
         }
      }
   }

   /**
    * Samples l points from (a0, a1) toward (b0, b1), where l is the rounded distance, and returns
    * the first black one. With l = 4 the samples are s = 0 to 3, so the end point itself is never
    * tested. With l = 0 nothing is sampled and the result is null.
    */
   public final ResultPoint findBlackPointOnLine(float a0, float a1, float b0, float b1) {
      int l = MathUtils.round(MathUtils.distance(a0, a1, b0, b1));
      float i = (float)l;
      float stx = (b0 - a0) / i;
      float sty = (b1 - a1) / i;

      for(int s = 0; s < l; ++s) {
         float step = s;
         int x = MathUtils.round(step * stx + a0);
         int y = MathUtils.round(step * sty + a1);
         if (this.image.get(x, y)) {
            return new ResultPoint(x, y);
         }
      }

      return null;
   }
}
