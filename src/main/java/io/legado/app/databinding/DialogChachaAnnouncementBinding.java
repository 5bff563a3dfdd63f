/*
 * Gives typed access to the title and content text views of the announcement dialog, built in one
 * step by inflate. The root stays private and is reached through getRoot.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/** Binding of dialog_chacha_announcement: the announcement's title and content. */
public final class DialogChachaAnnouncementBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvContent;

    private DialogChachaAnnouncementBinding(LinearLayout rootView, TextView tvTitle, TextView tvContent) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }

    /**
     * Narrows the return type to LinearLayout, so callers get the root without a cast.
     */
    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. It casts the root to LinearLayout and finds
     * both text views by id among the root's descendants. Each lookup result goes directly into
     * the constructor, so the layout must contain tv_title and tv_content as TextViews.
     */
    public static DialogChachaAnnouncementBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_chacha_announcement, null, false);
        return new DialogChachaAnnouncementBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.tv_title),
                ViewBindings.findChildViewById(root, R.id.tv_content));
    }
}
