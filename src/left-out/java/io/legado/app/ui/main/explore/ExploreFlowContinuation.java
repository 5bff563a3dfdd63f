/*
 * Holds the suspended state of ExploreFlow.emit: slots for saved locals, the resume label and the
 * result.
 */
package io.legado.app.ui.main.explore;

public final class ExploreFlowContinuation extends bd.c {
    int savedInt0;
    Object savedObj0;
    Object savedObj1;
    Object savedObj2;
    Object savedObj3;
    int label;
    Object result;
    final ExploreFlow flow;

    public ExploreFlowContinuation(ExploreFlow flow, ad.f_2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before emit is re-entered with this object and a null
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
