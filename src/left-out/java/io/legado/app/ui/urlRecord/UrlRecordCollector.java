/*
 * Routes each list a flow emits into the view model, using the kind fixed at construction. Kinds 0
 * and 1 feed firstList and secondList, kind 2 publishes a record count plus a list state, and
 * every other kind feeds thirdList.
 */
package io.legado.app.ui.urlRecord;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.m2_2;

// Pushes each emitted list into the view model; kind selects the target.
public final class UrlRecordCollector implements FlowCollector {
    public final UrlRecordViewModel viewModel;
    public final int kind;

    public UrlRecordCollector(UrlRecordViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, ad.f_2 continuation) {
        int kind = this.kind;
        UrlRecordViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                viewModel.firstList.m((List) value);
                return wc.a0_2.a;
            }
            case 1: {
                viewModel.secondList.m((List) value);
                return wc.a0_2.a;
            }
            case 2: {
                List records = (List) value;
                m2_2 flow = viewModel.recordCount;
                Integer count = new Integer(records.size());
                flow.n(null, count);
                m2_2 uiState = viewModel.listState;
                // A list of 3 records publishes count 3 and a new LoadedUrlRecordState wrapping
                // it. An empty list publishes 0 and the shared EmptyUrlRecordState singleton.
                UrlRecordListState listState = records.isEmpty() ? EmptyUrlRecordState.INSTANCE : new LoadedUrlRecordState(records);
                uiState.n(null, listState);
                return wc.a0_2.a;
            }
            // Any kind other than 0, 1 and 2, for example 3 or -1, lands here.
            default: {
                viewModel.thirdList.m((List) value);
            }
        }
        return wc.a0_2.a;
    }
}
