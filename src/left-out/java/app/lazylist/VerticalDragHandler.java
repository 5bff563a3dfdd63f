/*
 * Runs Compose's vertical drag gesture detection inside a pointer input scope, sending each drag
 * step to a handler built from onDrag and state.
 */
package app.lazylist;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import coroutines.Continuation;

import functions.LogClickHandler;

import io.legado.app.service.IndexedCallback;
import io.legado.app.ui.config.EmptyValueChangeHandler;
import io.legado.app.ui.config.covergallery.DialogSliderLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import runtime.Unit;

public final class VerticalDragHandler implements PointerInputEventHandler {

	public final LogClickHandler onDrag;

	public final MutableState state;

	public VerticalDragHandler(MutableState state, LogClickHandler onDrag) {
		this.onDrag = onDrag;
		this.state = state;
	}

	@Override
	public final Object invoke(PointerInputScope scope, Continuation continuation) {
		// After scope, the arguments fill detectVerticalDragGestures' drag start, drag end, drag
		// cancel and vertical drag callbacks, in that order.
		final Object dragGestures = DragGestureDetectorKt.detectVerticalDragGestures(scope, new EmptyValueChangeHandler(22), new IndexedCallback(19), new IndexedCallback(19), new DialogSliderLambda(this.onDrag, this.state, 1), continuation);
		// If the detector suspended, its marker is returned so the caller suspends too; otherwise
		// detection has finished and Unit is returned.
		return dragGestures == CoroutineSingletons.COROUTINE_SUSPENDED ? dragGestures : Unit.INSTANCE;
	}
}
