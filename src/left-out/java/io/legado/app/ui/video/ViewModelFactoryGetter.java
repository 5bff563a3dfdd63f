package io.legado.app.ui.video;

/**
 * Hands out the activity's default view model factory, read again on each invoke.
 */
public final class ViewModelFactoryGetter implements jd.a_2 {
    public final VideoPlayerActivity activity;

    public ViewModelFactoryGetter(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
