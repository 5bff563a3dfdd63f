/*
 * Turns a tap on a cover gallery group into a coroutine job on the view model's scope. The kind
 * set at construction picks the job: 0 unsets the group as default, 1 re-randomizes it, and any
 * other value sets it as default. invoke returns as soon as the job is launched and does not wait
 * for it, so repeated taps can start overlapping jobs.
 */
package io.legado.app.ui.config.covergallery;

import androidx.lifecycle.ViewModelKt;

import io.legado.app.data.entities.CoverGalleryGroupWithImages;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CoverGalleryGroupAction implements Function0<Unit> {
    public final int kind;
    public final CoverGalleryGroupWithImages group;
    public final CoverGalleryViewModel viewModel;

    public CoverGalleryGroupAction(CoverGalleryViewModel coverGalleryViewModel, CoverGalleryGroupWithImages coverGalleryGroupWithImages, int i) {
        this.kind = i;
        this.viewModel = coverGalleryViewModel;
        this.group = coverGalleryGroupWithImages;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                {
                    // The id is read when invoke runs and captured as a long, so the job targets
                    // the group this action was built with. Because the job lives in the view
                    // model scope, clearing the view model cancels it.
                    long id = this.group.getGroup().getId();
                    CoverGalleryViewModel viewModel = this.viewModel;
                    // The launch uses the scope's context and start mode; the block runs the
                    // action's suspending invoke.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, cont) -> new UnsetDefaultGroupAction(viewModel, id).invoke(cont));
                    return Unit.INSTANCE;
                }
            // Kind 1 takes the same launch path but runs RerandomizeGroupAction for the same group
            // id.
            case 1:
                {
                    long id = this.group.getGroup().getId();
                    CoverGalleryViewModel viewModel = this.viewModel;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, cont) -> new RerandomizeGroupAction(viewModel, id).invoke(cont));
                    return Unit.INSTANCE;
                }
            // Every kind other than 0 and 1, negative values included, falls through to here and
            // launches SetDefaultGroupAction.
            default:
                {
                    long id = this.group.getGroup().getId();
                    CoverGalleryViewModel viewModel = this.viewModel;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, cont) -> new SetDefaultGroupAction(viewModel, id).invoke(cont));
                    return Unit.INSTANCE;
                }
        }
    }
}
