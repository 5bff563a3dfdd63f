/*
 * A no-argument callback that, for every kind value, passes null to the view model's dialogState
 * through m and then returns a0_2.a.
 */
package io.legado.app.ui.config.covergallery;

import jd.a_2;
import wc.a0_2;

public final class CoverGalleryClickAction implements a_2 {
    public final int kind;
    public final CoverGalleryViewModel viewModel;

    public CoverGalleryClickAction(CoverGalleryViewModel coverGalleryViewModel, int i) {
        this.kind = i;
        this.viewModel = coverGalleryViewModel;
    }

    @Override
    public final Object invoke() {
        // Both branches act the same, so the kind passed in changes nothing here.
        switch (this.kind) {
            case 0:
                this.viewModel.dialogState.m(null);
                break;
            default:
                this.viewModel.dialogState.m(null);
                break;
        }
        return a0_2.a;
    }
}
