/*
 * Holds every argument of one LazyListScrollbar.ScrollbarSlider call and repeats that call with
 * the Composer passed to invoke. The slider is composed again with the same value, fraction,
 * callback, modifier and flags.
 */
package app.lazylist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.Function2;
import functions.LogClickHandler;

import runtime.Unit;

public final class SliderLambda implements Function2 {

	public final Float value;

	public final float fraction;

	public final LogClickHandler onValueChange;

	public final Modifier modifier;

	public final int flags;

	/**
	 * Before each repeated call, changedBase gets its lowest bit set and goes through
	 * updateChangedFlags; defaults is passed on unchanged as the last argument.
	 */
	public final int changedBase;

	public final int defaults;

	public SliderLambda(Float value, float fraction, LogClickHandler onValueChange, Modifier modifier, int flags, int changedBase, int defaults) {
		super();
		this.value = value;
		this.fraction = fraction;
		this.onValueChange = onValueChange;
		this.modifier = modifier;
		this.flags = flags;
		this.changedBase = changedBase;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object iCom, Object intFlag) {
		Composer iCom2 = (Composer) iCom;
		((Integer) intFlag).intValue();
		final Float value = this.value;
		final float fraction = this.fraction;
		final LogClickHandler onValueChange = this.onValueChange;
		final Modifier modifier = this.modifier;
		final int flags = this.flags;
		final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBase | 1);
		final int defaults = this.defaults;
		LazyListScrollbar.ScrollbarSlider(value, fraction, onValueChange, modifier, flags, iCom2, changed, defaults);
		return Unit.INSTANCE;
	}
}
