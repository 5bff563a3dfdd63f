/*
 * Runs two actions over one set of form states, fixed by the constructor used. The six-state
 * constructor selects mode 0, which clears every state. The rule constructor selects mode 1, which
 * reads the states into a new DirectLinkUploadRule and hands it to the save callback. The fields
 * rule and onSave hold the fifth and sixth states in mode 0 and the rule and callback in mode 1,
 * so invoke casts them by mode.
 */
package io.legado.app.ui.debug;

import androidx.compose.runtime.MutableState;

import io.legado.app.data.entities.DirectLinkUploadRule;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 resets the form states; mode 1 builds a {@link DirectLinkUploadRule} from them and passes it on.
 */
public final class RuleFormAction implements Function0 {
	public final int mode;
	public final MutableState nameState;
	public final MutableState tagsState;
	public final MutableState urlState;
	public final MutableState enabledState;
	public final Object rule;
	public final Object onSave;

	public RuleFormAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
		this.mode = 0;
		this.nameState = mutableState;
		this.tagsState = mutableState2;
		this.urlState = mutableState3;
		this.enabledState = mutableState4;
		this.rule = mutableState5;
		this.onSave = mutableState6;
	}

	public RuleFormAction(DirectLinkUploadRule directLinkUploadRule, Function1 saveHandler, MutableState nameState, MutableState tagsState, MutableState urlState, MutableState enabledState) {
		this.mode = 1;
		this.rule = directLinkUploadRule;
		this.onSave = saveHandler;
		this.nameState = nameState;
		this.tagsState = tagsState;
		this.urlState = urlState;
		this.enabledState = enabledState;
	}

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                MutableState mutableState = (MutableState) this.rule;
                MutableState mutableState2 = (MutableState) this.onSave;
                nameState.setValue("");
                // Each state gets its own reset value: the tags state an empty list, the url state
                // null, the last state 0, and the others empty strings.
                tagsState.setValue(kotlin.collections.CollectionsKt.emptyList());
                urlState.setValue(null);
                enabledState.setValue("");
                mutableState.setValue("");
                mutableState2.setValue(0);
                return Unit.INSTANCE;
			default:
                DirectLinkUploadRule rule = (DirectLinkUploadRule) this.rule;
                Function1 onSave = (Function1) this.onSave;
                // The enabled state must hold a Boolean here, or unboxing throws. The remaining
                // fields take the entity's defaults (the counters 0, created and updated now).
                long now = System.currentTimeMillis();
                // The id, sort order and default flag come from the existing rule. With a null
                // rule they become 0, 0 and false.
                onSave.invoke(new DirectLinkUploadRule(rule != null ? rule.getId() : 0L, (String) nameState.getValue(), (String) tagsState.getValue(), (String) urlState.getValue(), ((Boolean) enabledState.getValue()).booleanValue(), null, 0L, 0, rule != null ? rule.getSortOrder() : 0, rule != null ? rule.isDefault() : false, 0, 0L, now, now));
                return Unit.INSTANCE;
		}
	}
}
