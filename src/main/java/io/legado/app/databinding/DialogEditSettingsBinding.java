/*
 * Keeps the editor settings dialog's views as typed fields: seven check boxes and the font size
 * text, under a scrolling root. Each view is stored exactly as the caller hands it to the
 * constructor. Nothing here inflates the layout or looks views up, so the caller must already hold
 * the found views.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_edit_settings: the editor's drawing flags (line separator, whitespace), auto-completion and font size.
 */
public final class DialogEditSettingsBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final CheckBox lineSeparator;
    /**
     * The five whitespace boxes are separate fields rather than one group, so each flag is read or
     * set on its own box.
     */
    public final CheckBox whitespaceForEmptyLine;
    public final CheckBox whitespaceInner;
    public final CheckBox whitespaceInSelection;
    public final CheckBox whitespaceLeading;
    public final CheckBox whitespaceTrailing;
    public final CheckBox cbAutoComplete;
    public final TextView tvFontSize;

    /**
     * All seven CheckBox parameters share one type, so the compiler cannot catch two swapped
     * arguments; keep the order identical to the field list above, or a box lands in the wrong
     * field.
     */
    public DialogEditSettingsBinding(NestedScrollView rootView, CheckBox lineSeparator,
                                     CheckBox whitespaceForEmptyLine, CheckBox whitespaceInner,
                                     CheckBox whitespaceInSelection, CheckBox whitespaceLeading,
                                     CheckBox whitespaceTrailing, CheckBox cbAutoComplete,
                                     TextView tvFontSize) {
        this.rootView = rootView;
        this.lineSeparator = lineSeparator;
        this.whitespaceForEmptyLine = whitespaceForEmptyLine;
        this.whitespaceInner = whitespaceInner;
        this.whitespaceInSelection = whitespaceInSelection;
        this.whitespaceLeading = whitespaceLeading;
        this.whitespaceTrailing = whitespaceTrailing;
        this.cbAutoComplete = cbAutoComplete;
        this.tvFontSize = tvFontSize;
    }

    /**
     * Returns the root as NestedScrollView rather than View.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
