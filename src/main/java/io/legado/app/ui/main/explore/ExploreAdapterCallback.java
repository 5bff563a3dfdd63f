package io.legado.app.ui.main.explore;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the explore list asks of its page: the scope its loads run in, and opening an explore
 * entry's book list.
 */
public interface ExploreAdapterCallback {

    CoroutineScope getScope();

    void openExplore(String sourceUrl, String title, String exploreUrl);
}
