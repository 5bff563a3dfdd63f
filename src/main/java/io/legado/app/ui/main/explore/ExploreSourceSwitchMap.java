/*
 * Maps each BookSourceSort constant to a fixed case number, 1 to 4, for switches over that enum.
 */
package io.legado.app.ui.main.explore;

import io.legado.app.ui.book.source.manage.BookSourceSort;

public abstract class ExploreSourceSwitchMap {
    public static final int[] $SwitchMap$io$legado$app$ui$book$source$manage$BookSourceSort;

    static {
        int[] is = new int[BookSourceSort.values().length];
        // Each assignment has its own guard, so a constant absent at run time leaves its slot at 0
        // while the other slots are still filled.
        try {
            is[BookSourceSort.Name.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BookSourceSort.Url.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BookSourceSort.Update.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[BookSourceSort.Respond.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$legado$app$ui$book$source$manage$BookSourceSort = is;
    }
}
