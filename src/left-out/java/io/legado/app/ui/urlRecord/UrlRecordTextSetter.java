/*
 * Handles an edited text by writing it to the view-model query picked by kind: 0 sets firstQuery,
 * 1 sets secondQuery, and any other kind sets thirdQuery. applyFilter then runs once per edit.
 */
package io.legado.app.ui.urlRecord;

// Stores the entered text in one of the view model's queries and re-applies the filter.
public final class UrlRecordTextSetter implements jd.k {
    public final UrlRecordViewModel viewModel;
    public final int kind;

    public UrlRecordTextSetter(UrlRecordViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object text) {
        int kind = this.kind;
        UrlRecordViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                // The assignment comes before applyFilter so the filter runs on the new text; a
                // null text is stored as is, while a non-String value throws at the cast.
                viewModel.firstQuery = (String) text;
                viewModel.applyFilter();
                return wc.a0_2.a;
            }
            case 1: {
                viewModel.secondQuery = (String) text;
                viewModel.applyFilter();
                return wc.a0_2.a;
            }
            default: {
                viewModel.thirdQuery = (String) text;
                viewModel.applyFilter();
                return wc.a0_2.a;
            }
        }
    }
}
