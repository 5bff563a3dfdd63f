/*
 * A no-argument callback that stores the captured CoverGalleryGroupWithImages in a Compose
 * MutableState, so composables that read that state see the chosen group on their next
 * recomposition.
 */
package io.legado.app.ui.config.covergallery;

import androidx.compose.runtime.MutableState;

import io.legado.app.data.entities.CoverGalleryGroupWithImages;
import jd.a_2;
import wc.a0_2;

public final class SetGalleryStateAction implements a_2 {
    public final int kind;
    public final CoverGalleryGroupWithImages images;
    public final MutableState state;

    public SetGalleryStateAction(CoverGalleryGroupWithImages coverGalleryGroupWithImages, MutableState mutableState, int i) {
        this.kind = i;
        this.images = coverGalleryGroupWithImages;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both kinds write the same value, so kind has no effect, and the return is always a0_2.a.
        switch (this.kind) {
            case 0:
                this.state.setValue(this.images);
                return a0_2.a;
            default:
                this.state.setValue(this.images);
                return a0_2.a;
        }
    }
}
