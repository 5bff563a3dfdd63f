/*
 * Records a spinner choice for an explore kind and runs the kind's action when it has one. The
 * chosen option is stored under key in the InfoMap from valueMap. Then an ExploreSelectJob is
 * started in the page's scope with the key, the kind and the callbacks. The first selection event
 * is skipped.
 */
package io.legado.app.ui.main.explore;

import android.view.View;
import android.widget.AdapterView;

import androidx.collection.LruCache;

import io.legado.app.data.entities.rule.ExploreKind;
import io.legado.app.utils.InfoMap;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ExploreSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final String key;
    public final List options;
    public final ExploreKind kind;
    public final ExploreAdapter adapter;
    public final wc.BackupFileSizeEntries valueMap;
    public final wc.BackupFileSizeEntries onChanged;
    public final wc.BackupFileSizeEntries onSelected;
    /**
     * Starts true and is cleared by the first onItemSelected, which returns without storing
     * anything. A spinner reports its initial selection through this callback, not only a choice
     * the user makes.
     */
    public boolean firstSelection;

    public ExploreSpinnerListener(String key, List options, ExploreKind kind, ExploreAdapter adapter, wc.BackupFileSizeEntries valueMap, wc.BackupFileSizeEntries onChanged, wc.BackupFileSizeEntries onSelected) {
        this.key = key;
        this.options = options;
        this.kind = kind;
        this.adapter = adapter;
        this.valueMap = valueMap;
        this.onChanged = onChanged;
        this.onSelected = onSelected;
        this.firstSelection = true;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        if (this.firstSelection) {
            this.firstSelection = false;
            return;
        }
        LruCache lruCache = ExploreAdapter.infoMapCache;
        wc.BackupFileSizeProvider valueMap = this.valueMap;
        Map value = (InfoMap) valueMap.getValue();
        // Position i indexes options, so the list must have the same order and length as the
        // spinner's items. The value is stored before any job starts, so the job sees the new
        // choice.
        Object obj = this.options.get(i);
        value.put(this.key, obj);
        ExploreKind kind = this.kind;
        // When the kind has no action, the choice is only stored and nothing is launched.
        if (kind.getAction() != null) {
            CoroutineScope scope = ((ExploreFragment) this.adapter.callBack).getScope();
            kg.f_2 coroutineContext = Dispatchers.a;
            kg.e_2 ioContext = kg.e_2.a;
            wc.BackupFileSizeEntries selected = this.onSelected;
            ExploreAdapter adapter = this.adapter;
            String key = this.key;
            wc.BackupFileSizeEntries onChanged = this.onChanged;
            BuildersKt.B(scope, ioContext, null, new ExploreSelectJob(adapter, kind, key, onChanged, valueMap, selected, null), 2);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
