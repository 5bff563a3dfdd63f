package io.legado.app.ui.config.covergallery;

import androidx.lifecycle.ViewModelKt;

import io.legado.app.data.entities.CoverGalleryGroupWithImages;
import jd.a_2;
import kotlinx.coroutines.d0_2;
import wc.a0_2;

/**
 * Card action that launches a group operation on the view model scope, so the work is cancelled
 * when the view model is cleared.
 */
public final class CoverGalleryGroupAction implements a_2 {
    public final int kind;
    public final CoverGalleryGroupWithImages group;
    public final CoverGalleryViewModel viewModel;

    public CoverGalleryGroupAction(CoverGalleryViewModel coverGalleryViewModel, CoverGalleryGroupWithImages coverGalleryGroupWithImages, int i) {
        this.kind = i;
        this.viewModel = coverGalleryViewModel;
        this.group = coverGalleryGroupWithImages;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Only the group id is captured; the coroutine reloads by id rather than
                    // holding the shown snapshot.
                    long id = this.group.getGroup().getId();
                    CoverGalleryViewModel viewModel = this.viewModel;
                    // The trailing 3 marks the two null arguments as defaults, so the launch uses
                    // the scope's context and start mode.
                    d0_2.B(ViewModelKt.getViewModelScope(viewModel), null, null, new UnsetDefaultGroupAction(viewModel, id, null), 3);
                    return a0_2.a;
                }
            case 1:
                {
                    long id = this.group.getGroup().getId();
                    CoverGalleryViewModel viewModel = this.viewModel;
                    d0_2.B(ViewModelKt.getViewModelScope(viewModel), null, null, new RerandomizeGroupAction(viewModel, id, null), 3);
                    return a0_2.a;
                }
            // Any kind other than 0 or 1 sets the group as default, so new kinds must be added as
            // explicit cases.
            default:
                {
                    long id = this.group.getGroup().getId();
                    CoverGalleryViewModel viewModel = this.viewModel;
                    d0_2.B(ViewModelKt.getViewModelScope(viewModel), null, null, new SetDefaultGroupAction(viewModel, id, null), 3);
                    return a0_2.a;
                }
        }
    }
}
