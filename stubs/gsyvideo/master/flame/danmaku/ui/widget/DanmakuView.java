// Stand-in for DanmakuFlameMaster's DanmakuView (the scrolling-comment layer over a video), which no
// registry here serves: a transparent layer that the player shows or hides. It draws no comments,
// as nothing in the app hands it any.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.view.View;

public class DanmakuView extends View {

    public DanmakuView(Context context) {
        super(context);
    }

    /**
     * Sets view visibility here; DanmakuFlameMaster's show() and hide() toggle comment drawing
     * instead.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
