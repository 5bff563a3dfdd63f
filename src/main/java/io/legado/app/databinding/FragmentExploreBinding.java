package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

/**
 * Binding of fragment_explore: the title bar with the source search, the source list and the
 * empty-list message.
 */
public final class FragmentExploreBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView rvFind;
    public final TitleBar titleBar;
    public final TextView tvEmptyMsg;

    private FragmentExploreBinding(ConstraintLayout rootView, RecyclerView rvFind, TitleBar titleBar, TextView tvEmptyMsg) {
        this.rootView = rootView;
        this.rvFind = rvFind;
        this.titleBar = titleBar;
        this.tvEmptyMsg = tvEmptyMsg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentExploreBinding bind(View root) {
        return new FragmentExploreBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.rv_find),
                ViewBindings.findChildViewById(root, R.id.title_bar),
                ViewBindings.findChildViewById(root, R.id.tv_empty_msg));
    }
}
