/*
 * Performs one lookup by key when invoked, with the lookup chosen by mode. Mode 0 reads the book
 * source with that key from the app database. Mode 1 returns the key's InfoMap from
 * ExploreAdapter's shared LRU cache. Any other mode builds a new RegexJsExtensions for the key.
 */
package io.legado.app.ui.main.explore;

import androidx.collection.LruCache;

import functions.ComposeNodeFactory;

import io.legado.app.data.AppDatabaseKt;
import io.legado.app.help.RegexJsExtensions;
import io.legado.app.utils.InfoMap;

public final class ExploreLoadTask implements ComposeNodeFactory {
    public final int mode;
    public final String key;

    public ExploreLoadTask(String key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        String key = this.key;
        switch (i) {
            case 0: {
                LruCache lruCache = ExploreAdapter.infoMapCache;
                return AppDatabaseKt.getAppDb().getBookSourceDao().getBookSource(key);
            }
            case 1: {
                LruCache lruCache = ExploreAdapter.infoMapCache;
                InfoMap infoMap = (InfoMap) lruCache.get(key);
                // On a cache miss a new InfoMap is created and stored, so later calls with the
                // same key get the same map until the cache evicts it.
                if (infoMap == null) {
                    infoMap = new InfoMap(key);
                    lruCache.put(key, infoMap);
                }
                return infoMap;
            }
            default: {
                return new RegexJsExtensions(key);
            }
        }
    }
}
