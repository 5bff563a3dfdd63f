/*
 * Runs one of several actions on a DebugLogViewModel each time invoke is called, with the action
 * picked by the actionType fixed at construction. Every branch acts on the same view model and
 * returns wc.a0_2.a. Type 0 and any unlisted type clear the displayed logs. Type 1 reloads recent
 * and flow logs and then copies the recorder's RSS records. Type 2 flips the paused flag, mirrors
 * it into the UI state and shows a toast. Type 3 starts an asynchronous clear with success and
 * error handlers, and type 4 hands null to the search query.
 */
package io.legado.app.ui.debuglog;

import io.legado.app.base.BaseViewModel;
import io.legado.app.data.repository.debug.RssExecutionRecorder;
import io.legado.app.help.coroutine.CoroutineCallback;
import io.legado.app.help.coroutine.CoroutineTask;
import io.legado.app.ui.debuglog.viewmodel.ClearLogsAction;
import io.legado.app.ui.debuglog.viewmodel.ClearLogsAction2;
import io.legado.app.ui.debuglog.viewmodel.ClearLogsErrorHandler;
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel;
import io.legado.app.ui.debuglog.viewmodel.UiState;

import kotlinx.coroutines.flow.m2_2;

public final class DebugLogActionRunner implements jd.a_2 {
    public final int actionType;
    public final DebugLogViewModel viewModel;

    public DebugLogActionRunner(DebugLogViewModel debugLogViewModel, int i) {
        this.actionType = i;
        this.viewModel = debugLogViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
                this.viewModel.clearDisplayedLogs();
                return wc.a0_2.a;
            case 1:
                DebugLogViewModel debugLogViewModel = this.viewModel;
                debugLogViewModel.loadRecentLogs();
                debugLogViewModel.loadFlowLogs();
                // Runs after both log loads and hands the RSS recorder singleton's current records
                // to currentRssRecords through m.
                debugLogViewModel.currentRssRecords.m(RssExecutionRecorder.INSTANCE.getCurrentRecords());
                return wc.a0_2.a;
            case 2:
                // Toggle the paused state and mirror it into the UI state
                DebugLogViewModel debugLogViewModel2 = this.viewModel;
                m2_2 pausedFlow = debugLogViewModel2.paused;
                // booleanValue holds the flag before the toggle. The toast choice below reads this
                // old value, not the new value z.
                boolean booleanValue = ((Boolean) pausedFlow.getValue()).booleanValue();
                boolean z = !booleanValue;
                pausedFlow.n(null, Boolean.valueOf(z));
                // copy$default with mask 63 has its low six bits set, so the first six fields keep
                // their values from the current state. Only the seventh field takes z, which keeps
                // uiState in step with the paused flow.
                debugLogViewModel2.uiState.n(null, UiState.copy$default((UiState) debugLogViewModel2.uiState.getValue(), null, null, null, null, false, false, z, 63));
                // The toast follows the transition. The first string is shown when the flag goes
                // from false to true, and the second when it goes from true to false.
                if (!booleanValue) {
                    DebugLogViewModel.showToast("\u5df2\u6682\u505c\u91c7\u96c6");
                } else {
                    DebugLogViewModel.showToast("\u5df2\u7ee7\u7eed\u91c7\u96c6");
                }
                return wc.a0_2.a;
            case 3:
                DebugLogViewModel debugLogViewModel3 = this.viewModel;
                // The trailing 31 goes to execute unchanged. The task it returns then gets its
                // success and error callbacks, each wrapping a handler bound to this view model.
                CoroutineTask task = BaseViewModel.execute(debugLogViewModel3, null, null, new ClearLogsAction(debugLogViewModel3, null), 31);
                ClearLogsAction2 clearLogsAction2 = new ClearLogsAction2(debugLogViewModel3, null);
                task.successCallback = new CoroutineCallback(null, clearLogsAction2);
                ClearLogsErrorHandler clearLogsErrorHandler = new ClearLogsErrorHandler(debugLogViewModel3, null);
                task.errorCallback = new CoroutineCallback(null, clearLogsErrorHandler);
                return wc.a0_2.a;
            case 4:
                // Passes null into searchQuery through m. Nothing else in the view model is
                // touched.
                this.viewModel.searchQuery.m(null);
                return wc.a0_2.a;
            default:
                this.viewModel.clearDisplayedLogs();
                return wc.a0_2.a;
        }
    }
}
