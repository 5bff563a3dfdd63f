/*
 * Replays one of three section composables of the source-check screen, chosen by kind. Each replay
 * uses the column scope, statistics, filter, item list, callbacks and two words of changed flags
 * saved at construction. The first constructor is for the progress section: it fixes kind at 2 and
 * keeps a CheckProgress in content. The second constructor keeps an extra action in content and
 * takes kind from its caller. invoke casts content back to the type its branch expects.
 */
package io.legado.app.ui.book.source.check;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import functions.a_2;
import functions.k;
import functions.n_2;

import wc.a0_2;

public final class CheckTableContent implements n_2 {
    public final int kind;
    public final ColumnScope scope;
    /**
     * Holds a CheckProgress when kind is 2 and the extra action otherwise. The type must match
     * kind, or the cast in invoke throws ClassCastException.
     */
    public final Object content;
    public final CheckStatistics state;
    public final CheckFilter filter;
    public final List items;
    public final a_2 onItemAction;
    public final k onFilterChange;
    public final k onRetry;
    public final k onCancel;
    public final k onItemClick;
    public final k onDone;
    public final int changedFlags;
    /**
     * A second flag word is needed because these section calls take more parameters than one
     * changed-flags word covers.
     */
    public final int changedFlags2;

    public CheckTableContent(ColumnScope columnScope, CheckProgress checkProgress, CheckStatistics checkStatistics, CheckFilter checkFilter, List list, a_2 onItemAction, k onFilterChange, k onRetry, k onCancel, k onItemClick, k onDone, int changedFlags, int changedFlags2) {
        // Fixed at 2 so that invoke takes the default branch, the one that reads content as a
        // CheckProgress.
        this.kind = 2;
        this.scope = columnScope;
        this.content = checkProgress;
        this.state = checkStatistics;
        this.filter = checkFilter;
        this.items = list;
        this.onItemAction = onItemAction;
        this.onFilterChange = onFilterChange;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onItemClick = onItemClick;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 draws CheckResultsSection and 1 draws CheckOverviewSection. Any other kind, including
        // 2 from the first constructor, draws CheckProgressSection.
        switch (this.kind) {
            case 0:
                a_2 contentAction = (a_2) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Only the first flag word gets bit 0 set; the second passes through
                // updateChangedFlags as saved.
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                // The extra action goes right after onItemAction in the argument list.
                CheckComposableFunctions.CheckResultsSection(this.scope, this.state, this.filter, this.items, this.onItemAction, contentAction, this.onFilterChange, this.onRetry, this.onCancel, this.onItemClick, this.onDone, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
                return a0_2.a;
            case 1:
                a_2 contentAction2 = (a_2) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                CheckComposableFunctions.CheckOverviewSection(this.scope, this.state, this.filter, this.items, this.onItemAction, contentAction2, this.onFilterChange, this.onRetry, this.onCancel, this.onItemClick, this.onDone, composer2, iUpdateChangedFlags3, iUpdateChangedFlags4);
                return a0_2.a;
            default:
                CheckProgress checkProgress = (CheckProgress) this.content;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                // Here the CheckProgress goes second, right after the scope, and no extra action
                // is passed.
                CheckComposableFunctions.CheckProgressSection(this.scope, checkProgress, this.state, this.filter, this.items, this.onItemAction, this.onFilterChange, this.onRetry, this.onCancel, this.onItemClick, this.onDone, composer3, iUpdateChangedFlags5, iUpdateChangedFlags6);
                return a0_2.a;
        }
    }

    /**
     * Callers must pass kind 0 or 1. Any other value routes invoke to the progress branch, which
     * casts the stored action to CheckProgress.
     */
    public CheckTableContent(ColumnScope columnScope, CheckStatistics checkStatistics, CheckFilter checkFilter, List list, a_2 onItemAction, a_2 contentAction, k onFilterChange, k onRetry, k onCancel, k onItemClick, k onDone, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.scope = columnScope;
        this.state = checkStatistics;
        this.filter = checkFilter;
        this.items = list;
        this.onItemAction = onItemAction;
        this.content = contentAction;
        this.onFilterChange = onFilterChange;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onItemClick = onItemClick;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
}
