/*
 * Single callback asking the implementer to request a new layout pass.
 */
package io.legado.app.ui.widget.keyboard;

public interface KeyboardLayoutListener {
    void requestLayout();
}
