/*
 * Holds the views of the screen for writing a community post: a status line, a section spinner,
 * title and content inputs, an image container with its add button, and the publish button.
 * inflate inflates activity_community_publish_post and defers to bind, which maps each child id to
 * a field once so the activity works from fields afterwards.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

/**
 * Binding of activity_community_publish_post: the section picker, title, content, pictures and the publish button.
 */
public final class ActivityCommunityPublishPostBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    /**
     * Several field names differ from their ids: statusText comes from tv_status, sectionSpinner
     * from spinner_section, titleText from et_title and contentText from et_content, so search by
     * id when tracing a view back to the layout.
     */
    public final TextView statusText;
    public final Spinner sectionSpinner;
    public final EditText titleText;
    public final EditText contentText;
    public final LinearLayout layoutImages;
    public final TextView btnAddImage;
    public final TextView btnPublish;

    private ActivityCommunityPublishPostBinding(LinearLayout rootView, TitleBar titleBar, TextView statusText, Spinner sectionSpinner, EditText titleText, EditText contentText, LinearLayout layoutImages, TextView btnAddImage, TextView btnPublish) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.statusText = statusText;
        this.sectionSpinner = sectionSpinner;
        this.titleText = titleText;
        this.contentText = contentText;
        this.layoutImages = layoutImages;
        this.btnAddImage = btnAddImage;
        this.btnPublish = btnPublish;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCommunityPublishPostBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_community_publish_post, null, false));
    }

    public static ActivityCommunityPublishPostBinding bind(View root) {
        // Arguments run in field order; the two EditText lookups are typed alike, so swapping
        // et_title and et_content would compile and bind the title field to the content input.
        return new ActivityCommunityPublishPostBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.title_bar),
                ViewBindings.findChildViewById(root, R.id.tv_status),
                ViewBindings.findChildViewById(root, R.id.spinner_section),
                ViewBindings.findChildViewById(root, R.id.et_title),
                ViewBindings.findChildViewById(root, R.id.et_content),
                ViewBindings.findChildViewById(root, R.id.layout_images),
                ViewBindings.findChildViewById(root, R.id.btn_add_image),
                ViewBindings.findChildViewById(root, R.id.btn_publish));
    }
}

