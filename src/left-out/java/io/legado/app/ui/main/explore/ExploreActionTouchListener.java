/*
 * Handles touches on an explore entry with an action as press-and-release clicks. A press selects
 * the view and a cancel clears it. A release clears it and, at most once per 200 ms across the
 * adapter, starts an ExploreLoadCoroutine in the page's scope with the kind's action, the group
 * and the callbacks. Every event is consumed.
 */
package io.legado.app.ui.main.explore;

import android.view.MotionEvent;
import android.view.View;

import androidx.collection.LruCache;

import io.legado.app.data.entities.rule.ExploreKind;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ExploreActionTouchListener implements View.OnTouchListener {
    public final ExploreAdapter adapter;
    public final ExploreKind kind;
    public final String group;
    public final wc.BackupFileSizeEntries onSuccess;
    public final wc.BackupFileSizeEntries onError;
    public final wc.BackupFileSizeEntries onFinish;

    public ExploreActionTouchListener(ExploreKind kind, ExploreAdapter adapter, String group, wc.BackupFileSizeEntries onSuccess, wc.BackupFileSizeEntries onError, wc.BackupFileSizeEntries onFinish) {
        this.adapter = adapter;
        this.kind = kind;
        this.group = group;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onFinish = onFinish;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        String action;
        LruCache lruCache = ExploreAdapter.infoMapCache;
        // Action 0 is MotionEvent.ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Other
        // actions, such as moves, change nothing and only reach return true.
        int action2 = motionEvent.getAction();
        if (action2 != 0) {
            if (action2 != 1) {
                if (action2 == 3) {
                    view.setSelected(false);
                }
            } else {
                view.setSelected(false);
                long currentTimeMillis = System.currentTimeMillis();
                ExploreAdapter adapter = this.adapter;
                // lastClickTime lives on the adapter, so releases on any of its views share one
                // window. A release at 1000 ms passes and stores 1000; one at 1150 is dropped
                // without updating the time; one at 1200 passes again.
                if (currentTimeMillis - adapter.lastClickTime >= 200) {
                    adapter.lastClickTime = currentTimeMillis;
                    String action3 = this.kind.getAction();
                    // A null action, or one for which A0 holds, gives no load, even though the
                    // click time has already been stored.
                    if (!(action3 == null || kotlin.text.r.A0(action3))) {
                        action = action3;
                    } else {
                        action = null;
                    }
                    if (action != null) {
                        CoroutineScope scope = ((ExploreFragment) adapter.callBack).getScope();
                        kg.f_2 coroutineContext = Dispatchers.a;
                        BuildersKt.B(scope, kg.e_2.a, null, new ExploreLoadCoroutine(adapter, action, this.group, this.onSuccess, this.onError, this.onFinish, null), 2);
                    }
                }
            }
        } else {
            view.setSelected(true);
        }
        return true;
    }
}
