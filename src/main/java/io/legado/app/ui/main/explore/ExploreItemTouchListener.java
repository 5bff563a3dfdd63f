/*
 * Turns a press and release on an explore kind into opening its list. A press selects the view and
 * a cancel clears it. A release clears it and, once per 200 ms across the adapter, opens the
 * kind's URL through the page with the group and title. When the title marks an error, it shows
 * the URL in a dialog instead.
 */
package io.legado.app.ui.main.explore;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.legado.app.data.entities.rule.ExploreKind;
import io.legado.app.ui.widget.dialog.TextDialog;
import io.legado.app.utils.ViewExtensionsKt;

import kotlin.text.StringsKt;

public final class ExploreItemTouchListener implements View.OnTouchListener {
    public final ExploreAdapter adapter;
    public final ExploreKind kind;
    public final String group;

    public ExploreItemTouchListener(ExploreAdapter adapter, ExploreKind kind, String group) {
        this.adapter = adapter;
        this.kind = kind;
        this.group = group;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        String url;
        // 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL. Every touch is consumed,
        // including moves, which change nothing.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 3) {
                    view.setSelected(false);
                }
            } else {
                view.setSelected(false);
                long currentTimeMillis = System.currentTimeMillis();
                ExploreAdapter adapter = this.adapter;
                // The window is shared with every other listener that reads the adapter's
                // lastClickTime. A release 150 ms after the last accepted one is dropped, and the
                // stored time stays put.
                if (currentTimeMillis - adapter.lastClickTime >= 200) {
                    adapter.lastClickTime = currentTimeMillis;
                    ExploreKind kind = this.kind;
                    String url2 = kind.getUrl();
                    // A null or blank URL ends the click here, after the click time has already
                    // been stored.
                    if (!(url2 == null || StringsKt.isBlank(url2))) {
                        url = url2;
                    } else {
                        url = null;
                    }
                    if (url != null) {
                        // The prefix check is case-sensitive, so a title starting "error:" opens
                        // the URL as a list. The dialog needs the view's context to be an
                        // AppCompatActivity and is skipped otherwise.
                        if (StringsKt.startsWith(kind.getTitle(), "ERROR:", false)) {
                            AppCompatActivity activity = view.getContext() instanceof AppCompatActivity ? (AppCompatActivity) view.getContext() : null;
                            if (activity != null) {
                                ViewExtensionsKt.showDialogFragment(activity, new TextDialog("ERROR", url));
                            }
                        } else {
                            String group = this.group;
                            String title = kind.getTitle();
                            ((ExploreFragment) adapter.callBack).openExplore(group, title, url);
                        }
                    }
                }
            }
        } else {
            view.setSelected(true);
        }
        return true;
    }
}
