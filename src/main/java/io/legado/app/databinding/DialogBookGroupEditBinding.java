/*
 * Holds the views of the book group edit dialog: toolbar, name input, cover, sort spinner, two
 * option checkboxes and the cancel, delete and OK actions. The caller locates each view and passes
 * it to the public constructor, which keeps them in final fields without checks.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeCheckBox;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.AccentTextView;

/**
 * Binding of dialog_book_group_edit: a book group's name, cover, sort and options, with cancel, delete and OK.
 */
public final class DialogBookGroupEditBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The three actions are AccentTextView and the two options ThemeCheckBox, so within each group
     * the constructor cannot tell arguments apart by type; a swapped pair, such as btnDelete with
     * btnOk, compiles and wires the wrong view.
     */
    public final AccentTextView btnCancel;
    public final AccentTextView btnDelete;
    public final AccentTextView btnOk;
    public final ThemeCheckBox cbEnableOnlyRead;
    public final ThemeCheckBox cbEnableRefresh;
    public final CoverImageView ivCover;
    public final AppCompatSpinner spSort;
    public final ThemeEditText tieGroupName;
    public final Toolbar toolBar;

    public DialogBookGroupEditBinding(LinearLayout rootView, AccentTextView btnCancel,
                                      AccentTextView btnDelete, AccentTextView btnOk,
                                      ThemeCheckBox cbEnableOnlyRead, ThemeCheckBox cbEnableRefresh,
                                      CoverImageView ivCover, AppCompatSpinner spSort,
                                      ThemeEditText tieGroupName, Toolbar toolBar) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.btnOk = btnOk;
        this.cbEnableOnlyRead = cbEnableOnlyRead;
        this.cbEnableRefresh = cbEnableRefresh;
        this.ivCover = ivCover;
        this.spSort = spSort;
        this.tieGroupName = tieGroupName;
        this.toolBar = toolBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
