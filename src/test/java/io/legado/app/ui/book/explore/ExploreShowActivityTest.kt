/*
 * Shows that ExploreShowActivity loads explore pages from a source, shows an error row that
 * retries when tapped, and ends the list. A MockWebServer serves the source's pages. Its responses
 * are queued in the order the activity asks for pages, and each request path shows which page
 * number went into {{page}}. The adapter's items are split into book rows and a single status row
 * that carries the error or end message.
 */
package io.legado.app.ui.book.explore

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ExploreRule
import io.legado.app.ui.main.explore.BookItem
import io.legado.app.ui.main.explore.ExploreMallAdapter
import io.legado.app.ui.main.explore.StatusItem
import io.legado.app.ui.settle
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ExploreShowActivityTest {

    /**
     * The server is started at construction so that its URL can serve as the source URL; stop
     * shuts it down after each test.
     */
    private val web = MockWebServer().apply { start() }

    @After
    fun stop() = web.shutdown()

    /**
     * Each list item gets a name and a url of slash plus the name, matching the rule paths $.list,
     * $.name and $.url used below.
     */
    private fun page(vararg names: String) = MockResponse().setBody(
        """{"list":[${names.joinToString(",") { """{"name":"$it","url":"/$it"}""" }}]}"""
    )

    @Test
    fun anEntryShowsItsBooksPageByPage() {
        val source = BookSource(
            bookSourceUrl = web.url("/").toString(), bookSourceName = "Novels",
            ruleExplore = ExploreRule(bookList = "$.list", name = "$.name", bookUrl = "$.url")
        )
        appDb.bookSourceDao.insert(source)
        // The queue order is page 1 with A and B, a 503 for page 2, then C for the retried page 2
        // and C again for page 3.
        web.enqueue(page("A", "B"))
        web.enqueue(MockResponse().setResponseCode(503))
        web.enqueue(page("C"))
        web.enqueue(page("C"))
        val intent = Intent().putExtra("exploreName", "热门").putExtra("sourceUrl", source.bookSourceUrl)
            .putExtra("exploreUrl", "/hot?page={{page}}")
        val activity = Robolectric.buildActivity(ExploreShowActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val adapter = list.adapter as ExploreMallAdapter
        val books = { adapter.items.filterIsInstance<BookItem>().map { it.book.name } }
        val status = { adapter.items.filterIsInstance<StatusItem>().singleOrNull() }
        assertEquals("热门", activity.title)

        // The first page, then the next one as the end of the list shows: it fails, and a tap on
        // the error loads it again; a page of known books ends the list.
        settle { status()?.isError == true }
        assertEquals(listOf("A", "B"), books())
        assertTrue(status()!!.message.contains("503"))
        assertEquals("/hot?page=1", web.takeRequest().path)
        assertEquals("/hot?page=2", web.takeRequest().path)
        list.requestLayout() // the change of the status row is laid out on the next frame
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Child 2 is the status row after the two books, and clicking it requests page 2 again.
        list.getChildAt(2).performClick()
        settle { books().size == 3 && status() != null }
        assertEquals(listOf("A", "B", "C"), books())
        assertEquals("/hot?page=2", web.takeRequest().path)
        // Page 3 only repeats C, so no book is added and the status row turns into the no-more
        // message.
        settle { status()?.message == activity.getString(R.string.explore_no_more) }
        assertEquals(activity.getString(R.string.explore_no_more), status()?.message)
        assertEquals("/hot?page=3", web.takeRequest().path)
    }
}
