/*
 * Holds the suspended state of ExploreViewModel.fetchPage: five saved ints, two saved objects, the
 * resume label and the result.
 */
package io.legado.app.ui.main.explore;

public final class ExploreViewModelContinuation extends bd.c {
    int savedInt0;
    int savedInt1;
    int savedInt2;
    int savedInt3;
    int savedInt4;
    Object savedObj0;
    Object savedObj1;
    int label;
    Object result;
    final ExploreViewModel viewModel;

    public ExploreViewModelContinuation(ExploreViewModel viewModel, ad.f_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label, then fetchPage is re-entered with this object, passing
        // null and 0 as its other arguments.
        this.label |= Integer.MIN_VALUE;
        String[] strings = ExploreViewModel.rankPageSize;
        return this.viewModel.fetchPage(null, 0, this);
    }
}
