/*
 * Gathers the manga footer settings dialog's views under a NestedScrollView root: eight
 * ThemeCheckBox options and two radio groups. Every view is stored exactly as the caller passes
 * it. This class neither inflates the layout nor searches for views, so construction needs views
 * found beforehand.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeCheckBox;

/**
 * Binding of dialog_manga_footer_setting: what the manga footer shows (battery, chapter, page number, progress, with or without labels), where, and whether.
 */
public final class DialogMangaFooterSettingBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final ThemeCheckBox cbBattery;
    public final ThemeCheckBox cbChapter;
    /**
     * Each label box sits beside the item it belongs to (chapter, page number, progress ratio), so
     * the item and its label can be toggled apart.
     */
    public final ThemeCheckBox cbChapterLabel;
    public final ThemeCheckBox cbChapterName;
    public final ThemeCheckBox cbPageNumber;
    public final ThemeCheckBox cbPageNumberLabel;
    public final ThemeCheckBox cbProgressRatio;
    public final ThemeCheckBox cbProgressRatioLabel;
    public final RadioGroup rgFooter;
    public final RadioGroup rgFooterOrientation;

    /**
     * The eight ThemeCheckBox parameters come first and the two RadioGroup parameters follow. A
     * swap within either run compiles, so the argument order must stay equal to the field list.
     */
    public DialogMangaFooterSettingBinding(NestedScrollView rootView, ThemeCheckBox cbBattery,
                                           ThemeCheckBox cbChapter, ThemeCheckBox cbChapterLabel,
                                           ThemeCheckBox cbChapterName, ThemeCheckBox cbPageNumber,
                                           ThemeCheckBox cbPageNumberLabel, ThemeCheckBox cbProgressRatio,
                                           ThemeCheckBox cbProgressRatioLabel, RadioGroup rgFooter,
                                           RadioGroup rgFooterOrientation) {
        this.rootView = rootView;
        this.cbBattery = cbBattery;
        this.cbChapter = cbChapter;
        this.cbChapterLabel = cbChapterLabel;
        this.cbChapterName = cbChapterName;
        this.cbPageNumber = cbPageNumber;
        this.cbPageNumberLabel = cbPageNumberLabel;
        this.cbProgressRatio = cbProgressRatio;
        this.cbProgressRatioLabel = cbProgressRatioLabel;
        this.rgFooter = rgFooter;
        this.rgFooterOrientation = rgFooterOrientation;
    }

    /**
     * Returns the root as NestedScrollView rather than View.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
