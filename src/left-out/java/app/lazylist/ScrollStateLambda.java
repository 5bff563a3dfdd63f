/*
 * Holds the arguments of one LazyListScrollbar.ScrollStateScrollbar call and repeats it with the
 * Composer passed to invoke. Before the call, the lowest bit of the stored changed flags is set
 * and the value goes through updateChangedFlags.
 */
package app.lazylist;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.Function2;

import runtime.Unit;

public final class ScrollStateLambda implements Function2 {
   public final ScrollState scrollState;
   public final Modifier modifier;
   public final int changedBase;
   /**
    * The kind 0 branch and the default branch make the same call, so kind does not affect the
    * result.
    */
   public final int kind;

   public ScrollStateLambda(ScrollState scrollState, Modifier modifier, int changedBase, int kind) {
      this.kind = kind;
      this.scrollState = scrollState;
      this.modifier = modifier;
      this.changedBase = changedBase;
   }

   @Override
   public final Object invoke(Object composer, Object flag) {
      Composer c;
      switch(this.kind) {
         case 0: {
            c = (Composer)composer;
            ((Integer)flag).intValue();
            ScrollState scrollState = this.scrollState;
            Modifier modifier = this.modifier;
            // changedBase | 1 sets the lowest bit; a stored 4 becomes 5 before updateChangedFlags.
            int i = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
            LazyListScrollbar.ScrollStateScrollbar(scrollState, modifier, c, i);
            return Unit.INSTANCE;
         }
         default: {
            c = (Composer)composer;
            ((Integer)flag).intValue();
            ScrollState scrollState = this.scrollState;
            Modifier modifier = this.modifier;
            int i = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
            LazyListScrollbar.ScrollStateScrollbar(scrollState, modifier, c, i);
            return Unit.INSTANCE;
         }
      }
   }
}
