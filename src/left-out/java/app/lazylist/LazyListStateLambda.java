/*
 * Holds the arguments of one LazyListScrollbar.LazyListStateScrollbar call so the call can be
 * repeated with a new Composer. invoke receives the Composer and an Integer and sets the lowest
 * bit of the stored changed flags. It passes them through RecomposeScopeImplKt.updateChangedFlags,
 * repeats the call with the stored state, modifier and extra flags, and returns Unit.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.Function2;

import runtime.Unit;

public final class LazyListStateLambda implements Function2 {
   public final LazyListState state;
   public final Modifier modifier;
   /**
    * changedBase holds the changed flags of the original call; extraFlags is passed on unchanged
    * as the last argument.
    */
   public final int changedBase;
   public final int extraFlags;
   /**
    * kind selects a switch branch in invoke, but every branch, default included, makes the same
    * call, so its value does not change the result.
    */
   public final int kind;

   public LazyListStateLambda(LazyListState listState, Modifier modifier, int changedBase, int extraFlags, int kind) {
      this.kind = kind;
      this.state = listState;
      this.modifier = modifier;
      this.changedBase = changedBase;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composer, Object flag) {
      int i;
      Unit unit;
      Composer c;
      switch(this.kind) {
         case 0: {
            c = (Composer)composer;
            ((Integer)flag).intValue();
            LazyListState listState = this.state;
            Modifier modifier = this.modifier;
            // OR-ing in 1 sets the lowest bit before the value goes through updateChangedFlags; a
            // stored 6 becomes 7.
            i = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
            int extra = this.extraFlags;
            // The call uses the Composer passed to invoke, not one kept by this object.
            LazyListScrollbar.LazyListStateScrollbar(listState, modifier, c, i, extra);
            unit = Unit.INSTANCE;
            return unit;
         }
         case 1: {
            c = (Composer)composer;
            ((Integer)flag).intValue();
            LazyListState listState = this.state;
            Modifier modifier = this.modifier;
            i = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
            int extra = this.extraFlags;
            LazyListScrollbar.LazyListStateScrollbar(listState, modifier, c, i, extra);
            unit = Unit.INSTANCE;
            return unit;
         }
         case 2: {
            c = (Composer)composer;
            ((Integer)flag).intValue();
            LazyListState listState = this.state;
            Modifier modifier = this.modifier;
            i = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
            int extra = this.extraFlags;
            LazyListScrollbar.LazyListStateScrollbar(listState, modifier, c, i, extra);
            unit = Unit.INSTANCE;
            return unit;
         }
         case 3: {
            c = (Composer)composer;
            ((Integer)flag).intValue();
            LazyListState listState = this.state;
            Modifier modifier = this.modifier;
            i = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
            int extra = this.extraFlags;
            LazyListScrollbar.LazyListStateScrollbar(listState, modifier, c, i, extra);
            unit = Unit.INSTANCE;
            return unit;
         }
         default: {
            c = (Composer)composer;
            ((Integer)flag).intValue();
            LazyListState listState = this.state;
            Modifier modifier = this.modifier;
            i = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
            int extra = this.extraFlags;
            LazyListScrollbar.LazyListStateScrollbar(listState, modifier, c, i, extra);
            unit = Unit.INSTANCE;
            return unit;
         }
      }
   }
}
