package io.legado.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_rss_articles: its callers name no view of it, so it holds the root alone.
 */
public final class FragmentRssArticlesBinding implements ViewBinding {
    private final View rootView;

    private FragmentRssArticlesBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * bind never throws, since nothing is cast or looked up; getRoot returns exactly the view
     * passed in.
     */
    public static FragmentRssArticlesBinding bind(View root) {
        return new FragmentRssArticlesBinding(root);
    }
}
