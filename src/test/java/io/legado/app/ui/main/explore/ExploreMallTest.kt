package io.legado.app.ui.main.explore

import android.view.View
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ExploreRule
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.settle
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class ExploreMallTest {

    private var failB = false
    /**
     * X is listed by both sources, so it is the book with two origins.
     */
    private val pages = mapOf("/a/hot" to listOf("X", "Y"), "/a/end" to listOf("Z"), "/b/hot" to listOf("X", "W"))
    private val web = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Pages are looked up by path alone; the query only decides whether books are
                // returned.
                val path = request.path!!.substringBefore("?")
                // While failB is set, every request for source B fails.
                if (failB && path.startsWith("/b/")) return MockResponse().setResponseCode(500)
                // Only page 1 lists books, so later pages come back empty.
                val books = pages[path]?.takeIf { request.path!!.endsWith("page=1") }.orEmpty()
                return MockResponse().setBody("""{"list":[${books.joinToString(",") { """{"name":"$it","author":"au"}""" }}]}""")
            }
        }
        start()
    }

    @After
    fun stop() = web.shutdown()

    @Test
    fun mallRanksTheBooksOfAllSourcesByCategory() {
        val rule = ExploreRule(bookList = "$.list", name = "$.name", author = "$.author")
        appDb.bookSourceDao.insert(
            BookSource(web.url("/a/").toString(), "A", exploreUrl = "热门::hot?page={{page}}\n完结::end?page={{page}}", ruleExplore = rule),
            BookSource(web.url("/b/").toString(), "B", exploreUrl = "热门榜::hot?page={{page}}", ruleExplore = rule)
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.first { it is ExploreFragment } as ExploreFragment
        settle { page.adapter.currentList.size == 2 }
        page.binding.titleBar.findViewById<View>(R.id.iv_menu)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_mall_mode))
        assertTrue(page.binding.mallContainer.isShown)

        // The categories gather the kinds of all sources; a book that several sources list ranks first.
        val books = { page.mallAdapter.items.filterIsInstance<BookItem>().map { it.book.name to it.originCount } }
        settle { books().size == 4 }
        // The labels are not the raw kind names: 热门 and 热门榜 share 热门, and 完结 shows as 完本.
        assertEquals(listOf("全部", "热门", "完本"), page.mallCategoryAdapter.items.map { it.label })
        // X is listed by A and B and so has an origin count of 2, which ranks it first; each other
        // book has 1.
        assertEquals(listOf("X" to 2, "Z" to 1, "Y" to 1, "W" to 1), books())
        assertEquals("全部", (page.mallAdapter.items.first() as SectionItem).title)

        // Selecting the second category drops Z, which came only from A's end page.
        page.onSortChanged(page.mallCategoryAdapter.items[1].key, 2)
        settle { books().size == 3 }
        assertEquals(listOf("X" to 2, "Y" to 1, "W" to 1), books())
        assertEquals("热门", page.mallCategoryAdapter.selectedKey)

        // A pull to refresh loads again: the same books come back, and a source whose explore
        // fails leaves the others' books.
        val shown = page.viewModel.booksLiveData.value
        ExploreRefreshListener(page).onRefresh()
        // A refresh publishes a new list object, so waiting on identity shows the reload has
        // finished.
        settle { page.viewModel.booksLiveData.value !== shown }
        assertEquals(listOf("X" to 2, "Y" to 1, "W" to 1), books())
        failB = true
        ExploreRefreshListener(page).onRefresh()
        settle { books().size == 2 }
        // With B failing, X keeps only A as its origin and W, which only B listed, disappears.
        assertEquals(listOf("X" to 1, "Y" to 1), books())

        // Without sources the page says so.
        appDb.bookSourceDao.deleteAll()
        settle { page.binding.tvEmptyMsg.isShown }
        assertTrue(page.binding.tvEmptyMsg.isShown)
    }
}

/**
 * Start-command seed (`START_SEED`): two book sources on a local server whose explore pages list
 * books, and the explore page in mall mode; the stand-in announces nothing, so no dialog covers it.
 */
class ExploreMallSamples(private val chacha: io.legado.app.stubs.ChaChaStubServer) : Runnable {
    override fun run() {
        // With no announcement set, no dialog covers the page.
        chacha.community.announcement = null
        // Left running, so the sources keep answering for as long as the app uses them.
        val web = MockWebServer()
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val names = if (request.path!!.endsWith("page=1")) listOf("Moon", "River", "Stone") else emptyList()
                // The author is the path's second character, which is the source letter: a request
                // to "/a/hot?page=1" gives author "a".
                return MockResponse().setBody("""{"list":[${names.joinToString(",") { """{"name":"$it","author":"${request.path!![1]}"}""" }}]}""")
            }
        }
        web.start()
        val rule = ExploreRule(bookList = "$.list", name = "$.name", author = "$.author")
        appDb.bookSourceDao.insert(
            BookSource(web.url("/a/").toString(), "A", exploreUrl = "热门::hot?page={{page}}\n完结::end?page={{page}}", ruleExplore = rule),
            BookSource(web.url("/b/").toString(), "B", exploreUrl = "热门榜::hot?page={{page}}", ruleExplore = rule)
        )
        // commit() writes synchronously, so mall mode is set before the page reads it.
        ExploreMallCacheStore.prefs().edit().putBoolean("mallMode", true).commit()
    }
}
