/*
 * Gives typed access to the title bar and the pager of the fragment_bookshelf1 layout. inflate
 * builds the tree and passes it to bind, which casts the root to LinearLayout and finds both
 * children by id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

/**
 * Binding of fragment_bookshelf1: a title bar over the pager of the shelf's groups.
 */
public final class FragmentBookshelf1Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final ViewPager viewPagerBookshelf;

    public FragmentBookshelf1Binding(LinearLayout rootView, TitleBar titleBar, ViewPager viewPagerBookshelf) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.viewPagerBookshelf = viewPagerBookshelf;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBookshelf1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bookshelf1, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * findChildViewById yields null for an id the layout lacks, so either field can be null. A
     * root of another type fails the LinearLayout cast with ClassCastException.
     */
    public static FragmentBookshelf1Binding bind(View root) {
        return new FragmentBookshelf1Binding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.title_bar),
                ViewBindings.findChildViewById(root, R.id.view_pager_bookshelf));
    }
}
