/*
 * Draws the two parts of a cover gallery group card's default toggle: kind 0 gives the text label
 * and any other kind gives the icon. Both read group.isDefault() during composition, so the label
 * and the icon flip together once the card is recomposed with a new flag value. Each branch runs
 * inside the Compose skip check, traces only while a trace is in progress, and returns Unit.
 */
package io.legado.app.ui.config.covergallery;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import io.legado.app.data.entities.CoverGalleryGroup;
import app.ui.common.ComposeJadxNames;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoverGalleryGroupCardContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final CoverGalleryGroup group;

    public CoverGalleryGroupCardContent(CoverGalleryGroup coverGalleryGroup, int i) {
        this.kind = i;
        this.group = coverGalleryGroup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // With changed = 2 the first check is false, so Compose may skip this group
                    // and reuse the label it drew before.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-771025087, changed, -1, "io.legado.app.ui.config.covergallery.CoverGalleryGroupCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CoverGalleryScreen.kt:518)");
                        }
                        // A default group shows "取消默认" (unset default) and any other group shows
                        // "设为默认" (set as default). The mask 131070 leaves every argument after the
                        // text at its default.
                        ComposeJadxNames.Text__4IGK_g(this.group.isDefault() ? "取消默认" : "设为默认", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-204198268, changed, -1, "io.legado.app.ui.config.covergallery.CoverGalleryGroupCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CoverGalleryScreen.kt:524)");
                        }
                        // A default group gets the Clear icon and any other group gets Check. The
                        // default mask 12 sets bits 2 and 3, so the third and fourth parameters,
                        // modifier and tint, use their defaults.
                        ComposeJadxNames.Icon_ww6aTOc(this.group.isDefault() ? ClearKt.getClear(Icons.INSTANCE.getDefault()) : CheckKt.getCheck(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
