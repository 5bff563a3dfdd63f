/*
 * Turns a tap on an explore entry that carries an action into a background load. On click it reads
 * the kind's action and drops it when kotlin.text.r.A0 holds for it. Otherwise it starts an
 * ExploreAdapterLoadCoroutine in the page's scope, passing the group and the three callbacks.
 */
package io.legado.app.ui.main.explore;

import android.view.View;

import androidx.collection.LruCache;

import io.legado.app.data.entities.rule.ExploreKind;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ExploreActionClickListener implements View.OnClickListener {
    public final ExploreKind kind;
    public final ExploreAdapter adapter;
    public final String group;
    public final wc.BackupFileSizeEntries onSuccess;
    public final wc.BackupFileSizeEntries onError;
    public final wc.BackupFileSizeEntries onFinish;

    public ExploreActionClickListener(ExploreKind kind, ExploreAdapter adapter, String group, wc.BackupFileSizeEntries onSuccess, wc.BackupFileSizeEntries onError, wc.BackupFileSizeEntries onFinish) {
        this.kind = kind;
        this.adapter = adapter;
        this.group = group;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onFinish = onFinish;
    }

    @Override
    public final void onClick(View view) {
        LruCache lruCache = ExploreAdapter.infoMapCache;
        String action = this.kind.getAction();
        // A null action and one for which A0 returns true both end with no load. Unlike the touch
        // listeners, a click here is not debounced by the adapter's lastClickTime.
        if (action != null) {
            if (kotlin.text.r.A0(action)) {
                action = null;
            }
            if (action != null) {
                ExploreAdapter adapter = this.adapter;
                // The adapter's callBack must be an ExploreFragment, because the cast is what
                // supplies the scope the load runs in.
                CoroutineScope scope = ((ExploreFragment) adapter.callBack).getScope();
                kg.f_2 coroutineContext = Dispatchers.a;
                BuildersKt.B(scope, kg.e_2.a, null, new ExploreAdapterLoadCoroutine(adapter, action, this.group, this.onSuccess, this.onError, this.onFinish, null), 2);
            }
        }
    }
}
