/*
 * Pages through one source's explore results and keeps every book in books, handing the adapter
 * the whole list plus at most one status row after it. Only one load runs at a time, tracked by
 * job. page and hasMore advance only after a load succeeds, so a failed page is fetched again with
 * the same number. As the adapter's callback, the activity lends its lifecycle scope and opens
 * books, while opening other explores and deleting sources do nothing here.
 */
package io.legado.app.ui.book.explore

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSourcePart
import io.legado.app.data.entities.SearchBook
import io.legado.app.model.webBook.WebBook
import io.legado.app.ui.main.explore.BookItem
import io.legado.app.ui.main.explore.ExploreAdapterCallback
import io.legado.app.ui.main.explore.ExploreFragment
import io.legado.app.ui.main.explore.ExploreMallAdapter
import io.legado.app.ui.main.explore.StatusItem
import io.legado.app.ui.widget.TitleBar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The books of one explore entry (extras `exploreName`, `sourceUrl`, `exploreUrl`), read page by
 * page through the source's explore rule; the next page loads when the list's end shows. A page
 * that fails shows its error, which loads it again when tapped.
 */
class ExploreShowActivity : AppCompatActivity(), ExploreAdapterCallback {

    private val adapter by lazy { ExploreMallAdapter(this, this) }
    /**
     * Every book shown so far, in load order; each load appends to it, and the adapter always gets
     * a new list built from it.
     */
    private val books = arrayListOf<BookItem>()
    private var page = 1
    private var hasMore = true
    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_explore_show)
        findViewById<TitleBar>(R.id.title_bar)!!.title = intent.getStringExtra("exploreName")
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the end of the list is in view; this fires
                // on every scroll event, and loadPage's guard drops the repeats.
                if (!recyclerView.canScrollVertically(1)) loadPage()
            }
        })
        loadPage()
    }

    private fun loadPage() {
        // A running job or an exhausted list makes this a no-op, so scroll events and taps never
        // start a second request.
        if (job?.isActive == true || !hasMore) return
        adapter.setItems(books + StatusItem(getString(R.string.explore_loading), false))
        job = lifecycleScope.launch {
            val status = try {
                val source = appDb.bookSourceDao.getBookSource(intent.getStringExtra("sourceUrl").orEmpty())
                    ?: throw IllegalStateException(intent.getStringExtra("sourceUrl"))
                val found = WebBook.exploreBookAwait(source, intent.getStringExtra("exploreUrl").orEmpty(), page)
                // Books already listed are dropped by bookUrl; if a page brings only known books,
                // hasMore turns false and loading stops.
                val known = books.map { it.book.bookUrl }.toSet()
                val added = found.filter { it.bookUrl !in known }
                // books.size is read before each append, so numbering runs on from the last item:
                // with 20 books, the next one gets 21.
                added.forEach { books += BookItem(it, books.size + 1, 1) }
                page++
                hasMore = added.isNotEmpty()
                if (hasMore) null else StatusItem(getString(R.string.explore_no_more), false)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that leaving the screen does not become a failure
                // row.
                throw e
            } catch (e: Exception) {
                StatusItem(getString(R.string.explore_failed, e.localizedMessage), true)
            }
            adapter.setItems(books + listOfNotNull(status))
        }
    }

    override fun getScope(): CoroutineScope = lifecycleScope

    override fun openExplore(sourceUrl: String, title: String, exploreUrl: String) = Unit

    override fun deleteSource(source: BookSourcePart) = Unit

    override fun isInBookshelf(name: String, author: String) = appDb.bookDao.getBook(name, author) != null

    override fun openBook(book: SearchBook) = ExploreFragment.openBookInfo(this, book)

    override fun refreshExplore() = loadPage()
}
