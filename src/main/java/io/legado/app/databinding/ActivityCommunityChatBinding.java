/*
 * Holds the views of the community chat layout. inflate builds the tree with no parent and passes
 * it to bind, which finds seven children by id and hands them, with the root LinearLayout, to the
 * private constructor. The fields are final and public, so callers reach the refresh layout,
 * scroll view, chat container and the input controls directly, and getRoot returns the root.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

/**
 * Binding of activity_community_chat: the title bar, the scrolling chat rows and the input bar
 * (the root's last child).
 */
public final class ActivityCommunityChatBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final SwipeRefreshLayout refreshLayout;
    public final ScrollView scrollView;
    public final LinearLayout chatContainer;
    public final ImageView btnPickImage;
    public final EditText inputMessage;
    public final Button btnSend;

    /**
     * The parameter order must match bind's argument order. Each type appears only once among
     * these seven views, so a swap here fails to compile instead of crossing fields.
     */
    private ActivityCommunityChatBinding(LinearLayout rootView, TitleBar titleBar, SwipeRefreshLayout refreshLayout, ScrollView scrollView, LinearLayout chatContainer, ImageView btnPickImage, EditText inputMessage, Button btnSend) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.chatContainer = chatContainer;
        this.btnPickImage = btnPickImage;
        this.inputMessage = inputMessage;
        this.btnSend = btnSend;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCommunityChatBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree attached nowhere, so the caller
        // has to place the root itself.
        return bind(inflater.inflate(R.layout.activity_community_chat, null, false));
    }

    public static ActivityCommunityChatBinding bind(View root) {
        // findChildViewById searches the whole subtree below the root, so views nested at any
        // depth are found. An id absent from the layout leaves its field null, and a root that is
        // not a LinearLayout throws ClassCastException.
        return new ActivityCommunityChatBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.title_bar),
                ViewBindings.findChildViewById(root, R.id.refresh_layout),
                ViewBindings.findChildViewById(root, R.id.scroll_view),
                ViewBindings.findChildViewById(root, R.id.chat_container),
                ViewBindings.findChildViewById(root, R.id.btn_pick_image),
                ViewBindings.findChildViewById(root, R.id.input_message),
                ViewBindings.findChildViewById(root, R.id.btn_send));
    }
}
