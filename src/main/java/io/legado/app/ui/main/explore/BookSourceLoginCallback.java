/*
 * After a book source's login ends, redraws that source's explore kinds in its list item through
 * the adapter.
 */
package io.legado.app.ui.main.explore;

import io.legado.app.data.entities.BookSourcePart;
import io.legado.app.databinding.ItemFindBookBinding;
import io.legado.app.ui.login.LoginCallback;

import java.util.Map;

public final class BookSourceLoginCallback implements LoginCallback {
    public final ExploreAdapter adapter;
    public final BookSourcePart source;
    public final ItemFindBookBinding binding;

    public BookSourceLoginCallback(ExploreAdapter exploreAdapter, BookSourcePart bookSourceConfig, ItemFindBookBinding itemFindBookBinding) {
        this.adapter = exploreAdapter;
        this.source = bookSourceConfig;
        this.binding = itemFindBookBinding;
    }

    @Override
    public final void onLoginResult(boolean success) {
        // The kinds are refreshed whether the login succeeded or failed.
        this.adapter.refreshKinds(this.source, this.binding);
    }

    /**
     * Login data is ignored; only the login result triggers work.
     */
    @Override
    public final void onLoginData(Map map) {
    }
}
