/*
 * Supplies the text inside two cover gallery buttons as a composable that takes a Composer and a
 * changed-flags int. Kind 0 shows labels.changeButtonText and any other kind shows
 * labels.randomButtonText. Each branch wraps one Text call in the Compose skip check and optional
 * tracing, then returns a0_2.a.
 */
package io.legado.app.ui.config.covergallery;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import jd.n_2;
import wc.a0_2;

public final class CoverGalleryTextContent implements n_2 {
    public final int kind;
    public final CoverGalleryLabels labels;

    public CoverGalleryTextContent(CoverGalleryLabels coverGalleryLabels, int i) {
        this.kind = i;
        this.labels = coverGalleryLabels;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // shouldExecute gets whether the low two bits of changed differ from 2, plus
                    // the lowest bit; changed = 2 gives 2 & 3 == 2, which makes the group a
                    // candidate for skipping, while changed = 0 gives true.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(746865066, changed, -1, "io.legado.app.ui.config.covergallery.CoverGalleryScreen.<anonymous>.<anonymous> (CoverGalleryScreen.kt:149)");
                        }
                        // The mask 131070 is 2^17 - 2, which sets bits 1 to 16, so every argument
                        // after the label text keeps its default value.
                        TextKt.Text__4IGK_g(this.labels.changeButtonText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // When the body is skipped, the output this group drew earlier is kept
                        // unchanged.
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // This branch follows the same flow as kind 0, with its own trace key and the
                    // random button label.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1340353737, changed, -1, "io.legado.app.ui.config.covergallery.CoverGalleryScreen.<anonymous>.<anonymous> (CoverGalleryScreen.kt:150)");
                        }
                        TextKt.Text__4IGK_g(this.labels.randomButtonText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return a0_2.a;
                }
        }
    }
}
