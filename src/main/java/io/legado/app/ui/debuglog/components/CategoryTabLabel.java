/*
 * Draws the text label of one log-category tab from an entry count, the category and whether the
 * tab is selected. When the composer lets it run, it builds the label string, picks the style,
 * weight and colour from the Material theme by selection state, and emits a single Text. A
 * selected tab uses titleSmall, semi-bold and the primary colour. An unselected tab uses
 * bodyMedium, normal weight and onSurfaceVariant. When running is not allowed, the composer skips
 * to the end of the group instead.
 */
package io.legado.app.ui.debuglog.components;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.flow.LogCategory;
import app.ui.common.ComposeJadxNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryTabLabel implements Function2<Composer, Integer, Unit> {
    public final int $count;
    public final LogCategory $category;
    public final boolean $selected;

    public CategoryTabLabel(int i, LogCategory logCategory, boolean z) {
        this.$count = i;
        this.$category = logCategory;
        this.$selected = z;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = obj;
        int intValue = obj2.intValue();
        // The first argument to shouldExecute is false only when the low two flag bits equal 2.
        // For example, flags 6 give 6 & 3 = 2, while 5 gives 1. Bit 0 is passed as the second
        // argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The trace start here and the trace end below are each guarded by isTraceInProgress,
            // so the pair is recorded only while tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2070739288, intValue, -1, "io.legado.app.ui.debuglog.components.DebugCategoryTabs.<anonymous>.<anonymous>.<anonymous> (DebugCategoryTabs.kt:56)");
            }
            // Worked example: with count 3 the label is the display name followed by (3), and with
            // count 0 it is the name alone.
            int i = this.$count;
            LogCategory logCategory = this.$category;
            // Append the entry count only when there is at least one
            String str = i > 0 ? logCategory.getDisplayName() + "(" + i + ")" : logCategory.getDisplayName();
            boolean z = this.$selected;
            TextStyle titleSmall;
            if (z) {
                // Each theme read sits in its own replace group with a distinct key. A change in
                // selection therefore swaps only the matching group.
                composer.startReplaceGroup(1410605282);
                titleSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleSmall();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1410608258);
                titleSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
                composer.endReplaceGroup();
            }
            FontWeight.Companion companion = FontWeight.Companion;
            // The weight choice reads no composable state, so unlike the style and colour it is
            // not wrapped in a group.
            FontWeight semiBold = z ? companion.getSemiBold() : companion.getNormal();
            long textColor;
            if (z) {
                composer.startReplaceGroup(1410615007);
                textColor = ComposeJadxNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1410617928);
                textColor = ComposeJadxNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
                composer.endReplaceGroup();
            }
            // Only the label, colour, weight and style are supplied here. Every other Text
            // argument is passed as null, zero or false.
            ComposeJadxNames.Text__4IGK_g(str, null, textColor, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleSmall, composer, 0, 0, 65498);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing is emitted on this path, and the label drawn previously stays in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
