/*
 * Stores the arguments of one of two composable calls so the call can be replayed later with a
 * composer. Kind 0 replays UrlRecordContent with a view model, three lists and an offset. Kind 1
 * replays mb.d.a with a drawable, modifier, offset, Float and content lambda. The kind is set by
 * whichever constructor ran, and invoke casts the four generic fields back to that constructor's
 * types.
 */
package io.legado.app.ui.urlRecord;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

// Restart lambda shared by two composables; kind selects which one is recomposed.
public final class UrlRecordContentLambda implements jd.n_2 {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final long offset;
    public final int changedFlags;
    public final int kind;

    /**
     * Sets kind 0. The view model and the three lists fill the four generic fields in order, and
     * invoke's first branch reads them back in that same order.
     */
    public UrlRecordContentLambda(UrlRecordViewModel viewModel, List firstList, List secondList,
                                  List thirdList, long offset, int changedFlags) {
        super();
        this.kind = 0;
        this.firstArg = viewModel;
        this.secondArg = firstList;
        this.thirdArg = secondList;
        this.fourthArg = thirdList;
        this.offset = offset;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 1. The Float goes into thirdArg and the content lambda into fourthArg, so these
     * slots hold different types than under kind 0, and the default branch must cast them to
     * match.
     */
    public UrlRecordContentLambda(
            Drawable drawable,
            Modifier modifier, long offset,
            Float value,
            jd.n_2 content,
            int changedFlags) {
        super();
        this.kind = 1;
        this.firstArg = drawable;
        this.secondArg = modifier;
        this.offset = offset;
        this.thirdArg = value;
        this.fourthArg = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updatedFlags;
        Object secondArg, thirdArg, fourthArg;
        Object firstArg;
        long offset;
        int kind = this.kind;
        Composer composer;
        switch (kind) {
            case 0: {
                firstArg = this.firstArg;
                secondArg = this.secondArg;
                thirdArg = this.thirdArg;
                fourthArg = this.fourthArg;
                offset = this.offset;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Sets bit 0 of the flags stored at construction before updateChangedFlags adjusts
                // them. This is the same bit that UrlRecordTopBar passes to shouldExecute as
                // changed & 1.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UrlRecordScreenKt.UrlRecordContent((UrlRecordViewModel) firstArg, (List) secondArg, (List) thirdArg, (List) fourthArg, offset, composer, updatedFlags);
                break;
            }
            // Any kind other than 0 takes this branch, though only the second constructor produces
            // such a kind, namely 1.
            default: {
                firstArg = this.firstArg;
                secondArg = this.secondArg;
                thirdArg = this.thirdArg;
                fourthArg = this.fourthArg;
                offset = this.offset;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                mb.d.a((Drawable) firstArg, (Modifier) secondArg, offset, (Float) thirdArg, (jd.n_2) fourthArg, composer, updatedFlags);
            }
        }

        return wc.a0_2.a;
    }
}
