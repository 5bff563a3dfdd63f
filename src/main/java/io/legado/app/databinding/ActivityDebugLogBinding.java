/*
 * Wraps the debug log screen's tab row and the RecyclerView of entries under a LinearLayout root;
 * inflate inflates activity_debug_log and bind looks up both children once.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import io.legado.app.R;

/**
 * Binding of activity_debug_log: the tabs and the list of log entries.
 */
public final class ActivityDebugLogBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * TabLayout comes from the Material components library, so the layout must use that widget
     * under tab_layout for the inferred cast in bind to succeed.
     */
    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;

    private ActivityDebugLogBinding(LinearLayout rootView, TabLayout tabLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDebugLogBinding inflate(LayoutInflater inflater) {
        // Detached inflation with a null parent and attachToRoot false; the caller attaches
        // getRoot().
        return bind(inflater.inflate(R.layout.activity_debug_log, null, false));
    }

    public static ActivityDebugLogBinding bind(View root) {
        return new ActivityDebugLogBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.tab_layout),
                ViewBindings.findChildViewById(root, R.id.recycler_view));
    }
}
