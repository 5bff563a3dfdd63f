package io.legado.app.ui.main.explore

import com.google.android.material.chip.Chip
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ExploreRule
import io.legado.app.databinding.ItemFindBookBinding
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.help.source.exploreKinds
import io.legado.app.model.webBook.WebBook
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.settle
import io.legado.app.ui.widget.dialog.TextDialog
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {

    private val web = MockWebServer()
    private val rule = ExploreRule(bookList = "$.data.list", name = "$.title", author = "$.author", bookUrl = "$.url", kind = "$.tags")

    @Before
    fun start() = web.start()

    @After
    fun stop() = web.shutdown()

    private fun source(name: String, exploreUrl: String?, enabled: Boolean = true) = BookSource(
        bookSourceUrl = web.url("/$name").toString(), bookSourceName = name, enabled = enabled,
        exploreUrl = exploreUrl, ruleExplore = rule
    )

    @Test
    fun explorePageListsSourcesAndTheirKinds() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.first { it is ExploreFragment } as ExploreFragment
        settle { page.binding.tvEmptyMsg.isShown }
        assertTrue(page.binding.tvEmptyMsg.isShown)

        appDb.bookSourceDao.insert(
            source("Novels", "热门::/hot?page={{page}}\n完结::/end"),
            source("Broken", "[{\"title\": "),
            source("Off", "热门::/hot", enabled = false),
            source("Plain", null)
        )
        settle { page.adapter.currentList.size == 2 }
        assertEquals(listOf("Novels", "Broken"), page.adapter.currentList.map { it.bookSourceName })

        // A source expands to its kinds; a kind opens its book list.
        val row = { i: Int -> (page.binding.rvFind.findViewHolderForAdapterPosition(i) as ItemViewHolder).binding as ItemFindBookBinding }
        row(0).root.performClick()
        settle { row(0).glChild.childCount == 2 }
        assertEquals("完结", (row(0).glChild.getChildAt(1) as Chip).text.toString())
        row(0).glChild.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("/hot?page={{page}}", opened.getStringExtra("exploreUrl"))
        assertEquals("热门", opened.getStringExtra("exploreName"))

        // Entries that cannot be read show their error.
        row(1).root.performClick()
        settle { row(1).glChild.childCount == 1 }
        assertTrue((row(1).glChild.getChildAt(0) as Chip).text.startsWith("ERROR:"))
        row(1).glChild.getChildAt(0).performClick()
        settle { activity.supportFragmentManager.findFragmentByTag("exploreError") is TextDialog }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("exploreError") is TextDialog)

        // The search keeps the sources whose name holds the key.
        page.binding.titleBar.findViewById<androidx.appcompat.widget.SearchView>(io.legado.app.R.id.search_view)!!
            .setQuery("Brok", false)
        settle { page.adapter.currentList.size == 1 }
        assertEquals("Broken", page.adapter.currentList.single().bookSourceName)
    }

    @Test
    fun exploreBooksAreReadByTheSourceRule() = runBlocking {
        val source = source("Novels", "热门::/hot?page={{page}}")
        web.enqueue(MockResponse().setBody("""{"data":{"list":[{"title":"A","author":"X","url":"/a","tags":["x","y"]},{"author":"none"}]}}"""))
        val books = WebBook.exploreBookAwait(source, source.exploreKinds().single().url!!, 2)
        assertEquals("/hot?page=2", web.takeRequest().path)
        assertEquals(1, books.size)
        assertEquals("A", books[0].name)
        assertEquals(web.url("/a").toString(), books[0].bookUrl)
        assertEquals(listOf("x", "y"), books[0].kindList)
        assertEquals("Novels", books[0].originName)

        web.enqueue(MockResponse().setResponseCode(500))
        try {
            WebBook.exploreBookAwait(source, "/hot", 1)
            fail("a failed page must throw")
        } catch (e: java.io.IOException) {
            assertTrue(e.message!!.contains("500"))
        }
    }
}
