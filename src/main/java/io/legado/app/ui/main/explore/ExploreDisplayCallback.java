package io.legado.app.ui.main.explore;

/**
 * What the mall's category list asks of its page: showing the category of that key (badge: the
 * number of sources it draws on).
 */
public interface ExploreDisplayCallback {

    void onSortChanged(String key, int badge);
}
