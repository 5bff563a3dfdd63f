/*
 * Drives the explore tab from three state flows: the search text, the chosen group and the sort
 * order. They are combined into one appDb.bookSourceDao.flowExplore query whose result feeds the
 * source list and, in mall mode, ExploreViewModel. The title-bar menu switches between rvFind and
 * the mall container, persists that choice in ExploreMallCacheStore, and picks the group and the
 * sort. The view model's live data go to ExploreFragmentCallback. The mall's scroll positions are
 * saved per source and category when scrolling stops and on pause.
 */
package io.legado.app.ui.main.explore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dialogs.AlertBuilder
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSourcePart
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.FragmentExploreBinding
import io.legado.app.ui.book.explore.ExploreShowActivity
import io.legado.app.ui.book.source.manage.BookSourceSort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The explore page of MainActivity: the enabled book sources that have explore entries, searched
 * by name or group from the title bar, filtered by group and sorted from its menu; a source expands
 * to its explore kinds. In mall mode the page shows the categories of all sources' kinds instead,
 * with the books ranked across the sources.
 */
class ExploreFragment : Fragment(R.layout.fragment_explore), ExploreAdapterCallback, ExploreDisplayCallback {

    lateinit var binding: FragmentExploreBinding
        private set
    val viewModel by viewModels<ExploreViewModel>()
    /**
     * Views and adapters are built lazily by ExploreViewFactory under a selector. Each getter
     * below casts the value, so a selector yielding another type throws ClassCastException on
     * first use.
     */
    private val adapterLazy = lazy(ExploreViewFactory(this, 0))
    private val mallAdapterLazy = lazy(ExploreViewFactory(this, 1))
    private val mallCategoryAdapterLazy = lazy(ExploreViewFactory(this, 2))
    private val mallLayoutManagerLazy = lazy(ExploreViewFactory(this, 3))
    private val mallCategoryLayoutManagerLazy = lazy(ExploreViewFactory(this, 4))
    private val searchViewLazy = lazy(ExploreViewFactory(this, 5))
    val adapter get() = adapterLazy.value as ExploreAdapter
    val mallAdapter get() = mallAdapterLazy.value as ExploreMallAdapter
    val mallCategoryAdapter get() = mallCategoryAdapterLazy.value as ExploreMallCategoryAdapter
    val mallLayoutManager get() = mallLayoutManagerLazy.value as LinearLayoutManager
    val mallCategoryLayoutManager get() = mallCategoryLayoutManagerLazy.value as LinearLayoutManager

    var isMallMode = false
        private set
    var lastSectionKey: String? = null
    var selectedCategoryKey: String? = null
    /** The source the mall is limited to; null: all sources. */
    var mallSourceUrl: String? = null
    var restoredSourceUrl: String? = null
    /**
     * The latest list from the query, kept so setMallMode can pass it to the view model without
     * waiting for a new emission.
     */
    private var sources = emptyList<BookSourcePart>()
    private val searchKey = MutableStateFlow("")
    private val groupKey = MutableStateFlow("")
    private val sort = MutableStateFlow(BookSourceSort.Default)

    override fun getScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentExploreBinding.bind(view)
        binding.rvFind.layoutManager = LinearLayoutManager(context)
        binding.rvFind.adapter = adapter
        binding.rvMall.layoutManager = mallLayoutManager
        binding.rvMall.adapter = mallAdapter
        binding.rvMallCategory.layoutManager = mallCategoryLayoutManager
        binding.rvMallCategory.adapter = mallCategoryAdapter
        val refreshListener = ExploreRefreshListener(this)
        // One listener both answers the swipe-refresh's can-scroll-up question and handles its
        // refresh.
        binding.mallRefresh.setOnChildScrollUpCallback(refreshListener)
        binding.mallRefresh.setOnRefreshListener(refreshListener)
        binding.rvMall.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Every scroll event that leaves the mall list unable to scroll down asks for
                // more, so loadMore may be called several times at one bottom.
                if (isMallMode && !recyclerView.canScrollVertically(1)) viewModel.loadMore()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Saving only when scrolling settles avoids saving on every scroll event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) saveScrollPositions()
            }
        })
        (searchViewLazy.value as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // The text is trimmed, so a query of only spaces searches like an empty one.
                searchKey.value = newText.orEmpty().trim()
                return false
            }
        })
        // The !! throws if the title bar has no iv_menu view.
        binding.titleBar.findViewById<View>(R.id.iv_menu)!!.setOnClickListener { showMenu(it) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { ExploreFragmentCallback(this, 0)(it) }
        viewModel.shelfLiveData.observe(viewLifecycleOwner) { ExploreFragmentCallback(this, 1)(it) }
        viewModel.booksLiveData.observe(viewLifecycleOwner) { ExploreFragmentCallback(this, 2)(it) }
        viewModel.kindsLiveData.observe(viewLifecycleOwner) { ExploreFragmentCallback(this, 3)(it) }
        // This runs before the query below has emitted, so the mall first receives the empty
        // sources list and gets the real one from collect.
        setMallMode(ExploreMallCacheStore.prefs().getBoolean("mallMode", false))
        viewLifecycleOwner.lifecycleScope.launch {
            // flatMapLatest cancels the running database flow whenever any key changes. For
            // example, typing a letter while group "A" is set starts a new query for that text
            // within "A".
            combine(searchKey, groupKey, sort) { key, group, order -> Triple(key, group, order) }
                .flatMapLatest { (key, group, order) ->
                    val sortIndex = ExploreSourceSwitchMap.`$SwitchMap$io$legado$app$ui$book$source$manage$BookSourceSort`[order.ordinal]
                    appDb.bookSourceDao.flowExplore(key, group, sortIndex)
                }
                .flowOn(Dispatchers.IO)
                .collect { list ->
                    sources = list
                    adapter.submitList(list)
                    binding.tvEmptyMsg.isVisible = list.isEmpty()
                    // In mall mode, each new source list is handed on together with the source the
                    // mall is limited to.
                    if (isMallMode) viewModel.updateSources(list, mallSourceUrl)
                }
        }
    }

    /** Switches between the source list and the mall; the choice is kept for the next start. */
    fun setMallMode(mallMode: Boolean) {
        isMallMode = mallMode
        ExploreMallCacheStore.prefs().edit().putBoolean("mallMode", mallMode).apply()
        binding.rvFind.isVisible = !mallMode
        binding.mallContainer.isVisible = mallMode
        binding.mallRefresh.isEnabled = mallMode
        if (mallMode) {
            // Turning the mall on restores the source it was limited to and gives the view model
            // the current sources.
            mallSourceUrl = ExploreMallCacheStore.loadState().sourceUrl
            viewModel.updateSources(sources, mallSourceUrl)
        }
    }

    private fun showMenu(anchor: View) {
        val popup = PopupMenu(requireContext(), anchor)
        popup.inflate(R.menu.main_explore)
        popup.menu.findItem(R.id.menu_mall_mode).isChecked = isMallMode
        val groups = popup.menu.findItem(R.id.menu_group).subMenu!!
        // The all-groups entry is added first; picking it clears the group filter.
        groups.add(R.id.menu_group, Menu.NONE, 0, R.string.explore_all_groups)
        // A group field may hold several names separated by commas. "A, B" and "B" become "A" and
        // "B", with blanks dropped, each name kept once, and the result sorted.
        appDb.bookSourceDao.exploreGroups().flatMap { it.split(",") }.map { it.trim() }
            .filter { it.isNotEmpty() }.distinct().sorted()
            .forEach { groups.add(R.id.menu_group, Menu.NONE, 0, it) }
        groups.setGroupCheckable(R.id.menu_group, true, true)
        groups.forEachItem { it.isChecked = it.title == groupKey.value || groupKey.value.isEmpty() && it.order == 0 }
        // sortMenuIds is indexed by the sort's ordinal here and turned back into an entry by index
        // in onMenuItemClick, so its order must match BookSourceSort.entries.
        popup.menu.findItem(sortMenuIds[sort.value.ordinal]).isChecked = true
        popup.setOnMenuItemClickListener { onMenuItemClick(it) }
        popup.show()
    }

    private fun Menu.forEachItem(action: (MenuItem) -> Unit) {
        for (i in 0 until size()) action(getItem(i))
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.menu_mall_mode -> setMallMode(!isMallMode)
            // Group entries are recognised by their group id and an item id of Menu.NONE, since
            // they were added without ids.
            item.groupId == R.id.menu_group && item.itemId == Menu.NONE ->
                groupKey.value = if (item.title == getString(R.string.explore_all_groups)) "" else item.title.toString()
            item.itemId in sortMenuIds -> sort.value = BookSourceSort.entries[sortMenuIds.indexOf(item.itemId)]
            else -> return false
        }
        // true tells the popup the item was handled; unknown items return false.
        return true
    }

    private fun saveScrollPositions() {
        if (!isMallMode) return
        val state = ExploreMallCacheStore.loadState()
        val sourceUrl = mallSourceUrl.orEmpty()
        // Records the first visible row and its top offset in pixels. An empty list reports -1,
        // which is raised to 0.
        fun position(manager: LinearLayoutManager): ExploreMallCacheStore.ScrollPosition {
            val first = manager.findFirstVisibleItemPosition().coerceAtLeast(0)
            return ExploreMallCacheStore.ScrollPosition(first, manager.findViewByPosition(first)?.top ?: 0)
        }
        // Book-list positions are keyed by source and category, and category-list positions by
        // source alone. All sources with category "hot" give the key ":hot", and a null category
        // gives ":null".
        ExploreMallCacheStore.saveState(
            state.copy(
                scrollPositions = state.scrollPositions + ("$sourceUrl:$selectedCategoryKey" to position(mallLayoutManager)),
                categoryScrollPositions = state.categoryScrollPositions + (sourceUrl to position(mallCategoryLayoutManager))
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // The check keeps a pause before onViewCreated from touching the uninitialised lateinit
        // binding.
        if (::binding.isInitialized) saveScrollPositions()
    }

    /** Opens the explore entry's book list. */
    override fun openExplore(sourceUrl: String, title: String, exploreUrl: String) {
        // The activity is addressed by class name; the extras name the entry, its source and its
        // url.
        startActivity(
            Intent().setClassName(requireContext(), ExploreShowActivity::class.java.name)
                .putExtra("exploreName", title)
                .putExtra("sourceUrl", sourceUrl)
                .putExtra("exploreUrl", exploreUrl)
        )
    }

    override fun deleteSource(source: BookSourcePart) {
        AlertBuilder(requireContext()).apply { ExploreSourceDeleteHandler(this@ExploreFragment, source, 0)(this) }.show()
    }

    override fun isInBookshelf(name: String, author: String) = viewModel.isInBookshelf(name, author)

    override fun openBook(book: SearchBook) = openBookInfo(requireContext(), book)

    override fun refreshExplore() = viewModel.loadGroups(false, true)

    /**
     * Only the key is used; the badge count is ignored.
     */
    override fun onSortChanged(key: String, badge: Int) = viewModel.selectCategory(key)

    companion object {
        private val sortMenuIds = listOf(
            R.id.menu_sort_default, R.id.menu_sort_name, R.id.menu_sort_url, R.id.menu_sort_update, R.id.menu_sort_respond
        )

        /** Opens a book's info screen (its screen is opened by class name). */
        fun openBookInfo(context: Context, book: SearchBook) {
            context.startActivity(
                Intent().setClassName(context, "io.legado.app.ui.book.info.BookInfoActivity")
                    .putExtra("name", book.name)
                    .putExtra("author", book.author)
                    .putExtra("bookUrl", book.bookUrl)
                    .putExtra("origin", book.origin)
            )
        }
    }
}
