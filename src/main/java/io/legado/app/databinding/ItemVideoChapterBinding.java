/*
 * Binds one chapter entry of a video chapter list whose whole layout is a single TextView. inflate
 * expands it detached, attaches it only on request, and wraps it through the private constructor.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

/**
 * Binding of item_video_chapter: one chapter (video) of the player's chapter list.
 */
public final class ItemVideoChapterBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvChapterName;

    private ItemVideoChapterBinding(TextView rootView) {
        this.rootView = rootView;
        // The chapter-name field and the root are the same object, so changing text through
        // tvChapterName changes what getRoot returns.
        this.tvChapterName = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemVideoChapterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_chapter, parent, false);
        if (attachToParent) parent.addView(root);
        // The root must be a TextView or the cast throws ClassCastException. parent may be null
        // only when attachToParent is false.
        return new ItemVideoChapterBinding((TextView) root);
    }
}
