/*
 * Click handler for one dropdown menu item, holding the item's index and the two Compose states it
 * writes. classId selects a branch in invoke, but all three branches run identical code, so
 * classId does not change behaviour.
 */
package io.legado.app.ui.debug;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DropdownItemClickHandler implements Function0 {
    public final int classId;
    public final int value;
    public final MutableState valueState;
    public final MutableState expandedState;

    /**
     * classId comes last in the argument list though it is the first field. Callers therefore pass
     * value, valueState, expandedState and classId, in that order.
     */
    public DropdownItemClickHandler(int value, MutableState valueState, MutableState expandedState, int classId) {
        this.classId = classId;
        this.value = value;
        this.valueState = valueState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        // Every variant stores the chosen index and closes the menu.
        switch (this.classId) {
            case 0:
                // The value is boxed as an Integer, so readers of valueState must cast it to
                // Integer or Number.
                this.valueState.setValue(Integer.valueOf(this.value));
                this.expandedState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 1:
                this.valueState.setValue(Integer.valueOf(this.value));
                this.expandedState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            default:
                this.valueState.setValue(Integer.valueOf(this.value));
                this.expandedState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
