/*
 * Kotlin zero-argument function returning the activity's default ViewModelProvider.Factory, read
 * from the activity each time invoke runs rather than at construction.
 */
package io.legado.app.ui.video;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryGetter implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    public final VideoPlayerActivity activity;

    public ViewModelFactoryGetter(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
