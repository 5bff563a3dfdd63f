/*
 * Scales a Float input to a pixel position, maps it to an item index and pixel offset, and asks
 * the LazyListState to scroll there.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.LazyListState;

import app.sync.LongCompare;

import functions.LogClickHandler;

import runtime.Unit;

public final class ScrollToFractionAction implements LogClickHandler {
   public final float scale;
   public final float itemSize;
   public final int maxIndex;
   public final LazyListState listState;

   public ScrollToFractionAction(float scale, float itemSize, int maxIndex, LazyListState listState) {
      this.scale = scale;
      this.itemSize = itemSize;
      this.maxIndex = maxIndex;
      this.listState = listState;
   }

   @Override
   public final Object invoke(Object click) {
      float pos = ((Float)click).floatValue() * this.scale;
      float size = this.itemSize;
      // Example: input 0.5, scale 1000 and itemSize 100 give pos 500 and index 5; if 5 is within 0
      // to maxIndex - 1, target is 5 and offset is 0.
      int idx = (int)(pos / size);
      int target = LongCompare.clamp(idx, 0, this.maxIndex - 1);
      // The offset is the distance past the target item's start, so a lowered target gives a
      // larger offset.
      int offset = (int)(pos - (float)target * size);
      this.listState.requestScrollToItem(target, offset);
      return Unit.INSTANCE;
   }
}
