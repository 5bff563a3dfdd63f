/*
 * Carries six object slots and one int, and through its two-argument invoke forwards to one of
 * seven calls picked by a. Selector 0 goes to ComposableLambdaImpl.g, selectors 1 through 5 go to
 * five screen composables, and any other value goes to UploadRuleCard. Each case casts the slots
 * to its target's parameter types on every call, so the selector and the slot contents must be
 * paired when the object is built. The composable cases drop the caller's Integer and pass b
 * through updateChangedFlags with its low bit set. Case 0 instead forwards the caller's value and
 * returns g's result.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.legado.app.data.entities.DirectLinkUploadRule;
import io.legado.app.service.DownloadServiceState;
import io.legado.app.ui.book.source.check.CheckSourceScreenKt;
import io.legado.app.ui.book.source.check.CheckSourceState;
import io.legado.app.ui.book.source.check.CheckSourceViewModel;
import io.legado.app.ui.config.ConfigGroupListKt;
import io.legado.app.ui.download.DownloadScreenKt;
import io.legado.app.ui.upload.UploadHistoryCard;

import java.util.List;
import java.util.Map;

import wc.a0_2;

public final class q_2 implements jd.n_2 {
    /**
     * Untyped slots. Their expected types change with a, and a mismatch surfaces only as a
     * ClassCastException inside invoke.
     */
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object g;
    public final Object i;
    public final Object r;
    /**
     * Int shared by every case; case 0 passes it raw to g, the others OR it with 1 first.
     */
    public final int b;
    // Selects which call invoke forwards to
    public final int a;

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (a) {
            // Though written first, Java matches cases 0 through 5 before default, so this branch
            // runs only for selectors outside that range.
            default: {
                DirectLinkUploadRule rule = (DirectLinkUploadRule) c;
                jd.a_2 onEdit = (jd.a_2) d;
                jd.a_2 onEnable = (jd.a_2) e;
                jd.a_2 onDelete = (jd.a_2) g;
                jd.a_2 onUploadUrl = (jd.a_2) i;
                jd.a_2 onDownloadUrl = (jd.a_2) r;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                // The Integer cast still runs even though its value is discarded, and b = 0 goes
                // in as updateChangedFlags(1).
                UploadHistoryCard.UploadRuleCard(rule, onEdit, onEnable, onDelete, onUploadUrl, onDownloadUrl,
                    composer, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                return a0_2.a;
            }

            case 0: {
                ComposableLambdaImpl impl = (ComposableLambdaImpl) c;
                Composer composer = (Composer) param1;
                int flags = ((Integer) param2).intValue();
                // c is the instance, so slots d through r are g's five object arguments, and b
                // comes before the Composer and the caller's flags.
                return ComposableLambdaImpl.g(impl, d, e, g, i, r, b, composer, flags);
            }

            case 1: {
                // Cases 1 to 5 cast c to the data they render and the remaining slots to the types
                // their target expects. They mix jd.a_2 and jd.k differently per case, so swapping
                // two slots of different types throws.
                CheckSourceViewModel viewModel = (CheckSourceViewModel) c;
                jd.a_2 onStart = (jd.a_2) d;
                jd.a_2 onPause = (jd.a_2) e;
                jd.a_2 onResume = (jd.a_2) g;
                jd.k onSourceTap = (jd.k) i;
                jd.k onSourceDelete = (jd.k) r;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                CheckSourceScreenKt.CheckSourceScreen(viewModel, onStart, onPause, onResume, onSourceTap, onSourceDelete,
                    composer, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                return a0_2.a;
            }

            case 2: {
                CheckSourceState state = (CheckSourceState) c;
                jd.a_2 onTabChanged = (jd.a_2) d;
                jd.a_2 onSelectAll = (jd.a_2) e;
                jd.a_2 onUndoSelect = (jd.a_2) g;
                jd.a_2 onDelete = (jd.a_2) i;
                jd.a_2 onToggle = (jd.a_2) r;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                CheckSourceScreenKt.CheckSourceToolbar(state, onTabChanged, onSelectAll, onUndoSelect, onDelete, onToggle,
                    composer, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                return a0_2.a;
            }

            case 3: {
                // This case is the one layout with two data slots, a List in c and a Map in d,
                // which leaves four callback slots.
                List groups = (List) c;
                Map rolled = (Map) d;
                jd.a_2 onUndoBookGroup = (jd.a_2) e;
                jd.k onReadBookGroup = (jd.k) g;
                jd.a_2 onUndoRssGroup = (jd.a_2) i;
                jd.k onRollRssGroup = (jd.k) r;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                ConfigGroupListKt.ConfigGroupList(groups, rolled, onUndoBookGroup, onReadBookGroup, onUndoRssGroup, onRollRssGroup,
                    composer, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                return a0_2.a;
            }

            case 4: {
                DownloadServiceState serviceState = (DownloadServiceState) c;
                jd.a_2 onDownload = (jd.a_2) d;
                jd.a_2 onPause = (jd.a_2) e;
                jd.a_2 onResume = (jd.a_2) g;
                jd.a_2 onStop = (jd.a_2) i;
                jd.a_2 onClick = (jd.a_2) r;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                DownloadScreenKt.DownloadControls(serviceState, onDownload, onPause, onResume, onStop, onClick,
                    composer, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                return a0_2.a;
            }

            case 5: {
                List entries = (List) c;
                jd.k onCard = (jd.k) d;
                jd.k onDelete = (jd.k) e;
                jd.k onSort = (jd.k) g;
                jd.k onSelectAll = (jd.k) i;
                jd.k onDeleteAll = (jd.k) r;
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                UploadHistoryCard.UploadHistoryList(entries, onCard, onDelete, onSort, onSelectAll, onDeleteAll,
                    composer, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                return a0_2.a;
            }
        }
    }

    /**
     * Stores the selector and six slots as given with no check; the int comes before the selector,
     * which is last.
     */
    public q_2(Object slot1, Object slot2, Object slot3, Object slot4, Object slot5, Object slot6, int changedFlags, int selector) {
        this.a = selector;
        this.c = slot1;
        this.d = slot2;
        this.e = slot3;
        this.g = slot4;
        this.i = slot5;
        this.r = slot6;
        this.b = changedFlags;
    }
}
