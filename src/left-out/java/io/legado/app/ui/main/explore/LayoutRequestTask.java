/*
 * Wraps a layout request on one FrameLayout as a no-argument function.
 */
package io.legado.app.ui.main.explore;

import android.widget.FrameLayout;

import androidx.collection.LruCache;

import functions.ComposeNodeFactory;

public final class LayoutRequestTask implements ComposeNodeFactory {
    public final int mode;
    public final FrameLayout layout;

    public LayoutRequestTask(FrameLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        wc.a0_2 unit = wc.a0_2.a;
        // Mode 0 and every other mode do the same thing. They ask the stored layout to be measured
        // and laid out again, then return the same shared value.
        switch (i) {
            case 0: {
                LruCache lruCache = ExploreAdapter.infoMapCache;
                this.layout.requestLayout();
                return unit;
            }
            default: {
                LruCache lruCache = ExploreAdapter.infoMapCache;
                this.layout.requestLayout();
                return unit;
            }
        }
    }
}
