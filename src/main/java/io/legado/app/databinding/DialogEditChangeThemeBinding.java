/*
 * Holds the views of the editor theme dialog as typed fields: two radio groups and a system-follow
 * switch under a scrolling root. The caller passes all of them in, since nothing here inflates or
 * searches.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_edit_change_theme: the editor's light and dark theme choices and the follow-the-system switch.
 */
public final class DialogEditChangeThemeBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final RadioGroup chThemeL;
    public final RadioGroup chThemeR;
    public final Switch switchSystemAuto;

    /**
     * Both RadioGroup parameters come first in order chThemeL, chThemeR; swapping them still
     * compiles but attaches each group to the other field.
     */
    public DialogEditChangeThemeBinding(NestedScrollView rootView, RadioGroup chThemeL, RadioGroup chThemeR,
                                        Switch switchSystemAuto) {
        this.rootView = rootView;
        this.chThemeL = chThemeL;
        this.chThemeR = chThemeR;
        this.switchSystemAuto = switchSystemAuto;
    }

    /**
     * The root is a NestedScrollView, and the narrowed return type lets callers use it as one.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
