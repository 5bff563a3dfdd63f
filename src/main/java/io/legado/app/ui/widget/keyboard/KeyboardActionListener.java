/*
 * Host-side text operations: clear, insert or remove a string, move the cursor, and list keys.
 */
package io.legado.app.ui.widget.keyboard;

import java.util.ArrayList;

public interface KeyboardActionListener {
    void clear();

    void insert(String str);

    void remove(String str);

    void moveCursor();

    ArrayList getKeys();
}
