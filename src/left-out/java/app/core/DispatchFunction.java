/*
 * One-argument function whose behaviour is set by the kind given at construction. Kinds 1 and 2
 * answer a Boolean about an event, which is the result type PredicateEventListener unboxes. Kinds
 * 3 to 9, and 10 upward, forward the argument to static or companion helpers in the activity and
 * Compose libraries. Each branch casts the argument to its own type, so caller and kind must
 * agree.
 */
package app.core;

import android.content.res.Resources;

import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.MultiParagraphKt;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.SaversKt;

import events.IgnoredEvent;
import events.StateChangeEvent;

import functions.LogClickHandler;

public final class DispatchFunction implements LogClickHandler {
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0 never returns: getClass throws on null, and a ClassCastException is
                // raised for any other argument.
                value.getClass();
                throw new ClassCastException();
            case 1:
                // Returns TRUE when the state is not enabled (enabled=false gives TRUE), so a
                // predicate listener hides the popup in that case.
                return Boolean.valueOf(!((StateChangeEvent) value).enabled);
            case 2:
                ((IgnoredEvent) value).getClass();
                return Boolean.FALSE;
            case 3:
                return ((SystemBarStyle.Companion) null).c((Resources) value);
            case 4:
                return ((SystemBarStyle.Companion) null).b((Resources) value);
            case 5:
                return ((SystemBarStyle.Companion) null).a((Resources) value);
            case 6:
                return GlobalSnapshot.a(value);
            case 7:
                return SnapshotKt.d((SnapshotIdSet) value);
            case 8:
                return AnnotatedStringKt.c((AnnotatedString.Annotation) value);
            case 9:
                return MultiParagraphKt.a((ParagraphInfo) value);
            case 10:
                // Kinds 10 to 28 each map to one SaversKt method. The default branch also receives
                // any kind outside 0 to 28, such as -1 or 40.
                return SaversKt.y(value);
            case 11:
                return SaversKt.F(value);
            case 12:
                return SaversKt.v(value);
            case 13:
                return SaversKt.o(value);
            case 14:
                return SaversKt.m(value);
            case 15:
                return SaversKt.N(value);
            case 16:
                return SaversKt.d(value);
            case 17:
                return SaversKt.M(value);
            case 18:
                return SaversKt.i(value);
            case 19:
                return SaversKt.I(value);
            case 20:
                return SaversKt.K(value);
            case 21:
                return SaversKt.C(value);
            case 22:
                return SaversKt.h(value);
            case 23:
                return SaversKt.r(value);
            case 24:
                return SaversKt.x(value);
            case 25:
                return SaversKt.t(value);
            case 26:
                return SaversKt.s(value);
            case 27:
                return SaversKt.R(value);
            case 28:
                return SaversKt.z(value);
            default:
                return SaversKt.H(value);
        }
    }
}
