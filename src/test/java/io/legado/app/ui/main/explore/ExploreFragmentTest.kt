/*
 * Tests the explore page of MainActivity, and the explore-book request, with Robolectric. Book
 * sources point at a MockWebServer that is started before and shut down after each test. Sources
 * are inserted into appDb, and each test waits with settle until the fragment's adapter list
 * reflects them. It then drives rows, kind chips, the title-bar search and popup menus, and reads
 * the started intents or dialogs. Every source shares one rule that reads books from $.data.list
 * and takes each entry's title, author, url and tags. The last test calls WebBook.exploreBookAwait
 * directly to check the request path and how JSON entries become books.
 */
package io.legado.app.ui.main.explore

import com.google.android.material.chip.Chip
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ExploreRule
import io.legado.app.databinding.ItemFindBookBinding
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.help.source.exploreKinds
import io.legado.app.help.source.getLoginInfoMap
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
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {

    /**
     * A new MockWebServer for each test instance; every source URL is built from it, so requests
     * and database lookups use its host and port.
     */
    private val web = MockWebServer()
    /**
     * JSONPath rules applied to each explore response. An entry without title or url is not
     * returned as a book, as the last test shows.
     */
    private val rule = ExploreRule(bookList = "$.data.list", name = "$.title", author = "$.author", bookUrl = "$.url", kind = "$.tags")

    @Before
    fun start() = web.start()

    @After
    fun stop() = web.shutdown()

    /**
     * bookSourceUrl is the mock server URL followed by /name, so each name gives a distinct key
     * that getBookSource uses later.
     */
    private fun source(name: String, exploreUrl: String?, enabled: Boolean = true) = BookSource(
        bookSourceUrl = web.url("/$name").toString(), bookSourceName = name, enabled = enabled,
        exploreUrl = exploreUrl, ruleExplore = rule
    )

    /** A finger's tap: down, then up. */
    private fun tap(view: android.view.View) = listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
        // Dispatching real touch events, rather than calling performClick, sends the tap through
        // the chip's own touch handling.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, 1f, 1f, 0))
    }

    @Test
    fun explorePageListsSourcesAndTheirKinds() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.first { it is ExploreFragment } as ExploreFragment
        // With no sources inserted yet, the empty message is shown.
        settle { page.binding.tvEmptyMsg.isShown }
        assertTrue(page.binding.tvEmptyMsg.isShown)

        // Of the four sources, Off is disabled and Plain has no exploreUrl, so only Novels and
        // Broken are listed, in that order.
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
        // Clicking the row expands it and fills glChild with one chip per kind.
        row(0).root.performClick()
        settle { row(0).glChild.childCount == 2 }
        assertEquals("完结", (row(0).glChild.getChildAt(1) as Chip).text.toString())
        // The first chip opens the explore list with that kind's url and name as string extras;
        // {{page}} is passed through unchanged.
        tap(row(0).glChild.getChildAt(0))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("/hot?page={{page}}", opened.getStringExtra("exploreUrl"))
        assertEquals("热门", opened.getStringExtra("exploreName"))
        // A second tap within 200 ms of the first is dropped.
        tap(row(0).glChild.getChildAt(1))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // Resetting lastClickTime lets the next tap through without waiting out the interval.
        page.adapter.lastClickTime = 0

        // Entries that cannot be read show their error.
        row(1).root.performClick()
        settle { row(1).glChild.childCount == 1 }
        // When the exploreUrl cannot be read, a single chip is shown whose text begins with
        // ERROR:.
        assertTrue((row(1).glChild.getChildAt(0) as Chip).text.startsWith("ERROR:"))
        tap(row(1).glChild.getChildAt(0))
        // Tapping the error chip opens its text in a TextDialog under the tag TextDialog.
        settle { activity.supportFragmentManager.findFragmentByTag("TextDialog") is TextDialog }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("TextDialog") is TextDialog)

        // The search keeps the sources whose name holds the key.
        page.binding.titleBar.findViewById<androidx.appcompat.widget.SearchView>(io.legado.app.R.id.search_view)!!
            .setQuery("Brok", false)
        // The query filters the list even though it is not submitted.
        settle { page.adapter.currentList.size == 1 }
        assertEquals("Broken", page.adapter.currentList.single().bookSourceName)
    }

    @Test
    fun menuFiltersSortsAndDeletesSources() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.first { it is ExploreFragment } as ExploreFragment
        // Each source gets its own group, custom order, update time and respond time, so every
        // sort gives a different order.
        fun src(name: String, group: String, order: Int, update: Long, respond: Long) = source(name, "热门::/hot").apply {
            bookSourceGroup = group; customOrder = order; lastUpdateTime = update; respondTime = respond
        }
        // Clears the table so only the three sources below are listed.
        appDb.bookSourceDao.deleteAll()
        // Worked orders. Custom order 0, 1, 2 gives Beta, Alpha, Gamma. By name gives Alpha, Beta,
        // Gamma. Respond time 100, 300, 500 gives Alpha, Gamma, Beta. Update time descending 5, 3,
        // 1 gives Gamma, Beta, Alpha.
        appDb.bookSourceDao.insert(src("Beta", "g1", 0, 3, 500), src("Alpha", "g2, g1", 1, 1, 100), src("Gamma", "g2", 2, 5, 300))
        val names = { page.adapter.currentList.map { it.bookSourceName } }
        settle { names() == listOf("Beta", "Alpha", "Gamma") }
        assertEquals(listOf("Beta", "Alpha", "Gamma"), names())

        fun pick(find: (android.view.Menu) -> android.view.MenuItem) {
            // Opens the title-bar menu, then calls its click listener directly with the item that
            // find returns, as a click on that item would.
            page.binding.titleBar.findViewById<android.view.View>(io.legado.app.R.id.iv_menu)!!.performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(find(popup.menu))
        }
        val sortBy = { id: Int -> pick { it.findItem(id) } }
        sortBy(io.legado.app.R.id.menu_sort_name)
        settle { names().first() == "Alpha" }
        assertEquals(listOf("Alpha", "Beta", "Gamma"), names())
        sortBy(io.legado.app.R.id.menu_sort_respond)
        settle { names().last() == "Beta" }
        assertEquals(listOf("Alpha", "Gamma", "Beta"), names())
        sortBy(io.legado.app.R.id.menu_sort_update)
        settle { names().first() == "Gamma" }
        assertEquals(listOf("Gamma", "Beta", "Alpha"), names())

        // The groups are the single groups of the sources; one keeps the sources that are in it.
        pick { menu ->
            val groups = menu.findItem(io.legado.app.R.id.menu_group).subMenu!!
            // Alpha's group "g2, g1" is split at the comma, so the submenu lists g1 and g2 once
            // each, after All groups.
            assertEquals(listOf("All groups", "g1", "g2"), (0 until groups.size()).map { groups.getItem(it).title.toString() })
            // Picking g1 keeps Beta and Alpha, still in update-time order: Beta (3) before Alpha
            // (1).
            groups.getItem(1)
        }
        settle { names().size == 2 }
        assertEquals(listOf("Beta", "Alpha"), names())

        // A long tap offers deleting the source, which is gone once confirmed.
        val row = page.binding.rvFind.findViewHolderForAdapterPosition(0)!!.itemView
        // After the sort and filter, row 0 is Beta, so Beta is the source deleted.
        row.performLongClick()
        val itemMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(itemMenu).onMenuItemClickListener.onMenuItemClick(itemMenu.menu.findItem(io.legado.app.R.id.menu_del))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle { names() == listOf("Alpha") }
        assertEquals(listOf("Alpha"), names())
        // The source is removed from the database, not only from the list.
        assertEquals(null, appDb.bookSourceDao.getBookSource(web.url("/Beta").toString()))
    }

    @Test
    fun aSourceThatNeedsLoginKeepsWhatTheUserEnters() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.first { it is ExploreFragment } as ExploreFragment
        appDb.bookSourceDao.deleteAll()
        appDb.bookSourceDao.insert(
            source("Open", "热门::/hot"),
            source("Members", "热门::/hot").apply {
                loginUrl = web.url("/login").toString()
                // Three fields are declared, but the dialog's loginUi keeps only user and pass, as
                // checked below.
                loginUi = """[{"name":"user","type":"text"},{"name":"pass","type":"password"},{"name":"help","type":"button"}]"""
            }
        )
        settle { page.adapter.currentList.size == 2 }
        fun itemMenu(i: Int): android.widget.PopupMenu {
            page.binding.rvFind.findViewHolderForAdapterPosition(i)!!.itemView.performLongClick()
            return ShadowPopupMenu.getLatestPopupMenu()
        }
        // Open has no loginUrl, so its item menu hides the login entry.
        assertEquals(false, itemMenu(0).menu.findItem(io.legado.app.R.id.menu_login).isVisible)
        val menu = itemMenu(1)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(io.legado.app.R.id.menu_login))
        // The login dialog is added under the tag sourceLogin.
        settle { activity.supportFragmentManager.findFragmentByTag("sourceLogin") != null }
        val login = activity.supportFragmentManager.findFragmentByTag("sourceLogin") as io.legado.app.ui.login.SourceLoginDialog
        val dialog = login.dialog as androidx.appcompat.app.AlertDialog
        assertEquals(listOf("user", "pass"), login.loginUi.map { it.name })
        // Each field is found by its view tag, which equals the field's name.
        dialog.window!!.decorView.findViewWithTag<android.widget.EditText>("user").setText("reader")
        dialog.window!!.decorView.findViewWithTag<android.widget.EditText>("pass").setText("secret")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        // The source is read once; settle then polls getLoginInfoMap on it, since the save may
        // finish after the click returns.
        val stored = appDb.bookSourceDao.getBookSource(web.url("/Members").toString())!!
        settle { stored.getLoginInfoMap().isNotEmpty() }
        assertEquals(mapOf("user" to "reader", "pass" to "secret"), stored.getLoginInfoMap())
        // The row lists its kinds again once logged in.
        val row = (page.binding.rvFind.findViewHolderForAdapterPosition(1) as ItemViewHolder).binding as ItemFindBookBinding
        // After login the row lists its kinds again, here the single kind 热门.
        settle { row.glChild.childCount == 1 }
        assertEquals("热门", (row.glChild.getChildAt(0) as Chip).text.toString())
        appDb.bookSourceDao.deleteAll()
    }

    @Test
    fun exploreBooksAreReadByTheSourceRule() = runBlocking {
        val source = source("Novels", "热门::/hot?page={{page}}")
        // The second entry has no title and no url, so only the first entry becomes a book.
        web.enqueue(MockResponse().setBody("""{"data":{"list":[{"title":"A","author":"X","url":"/a","tags":["x","y"]},{"author":"none"}]}}"""))
        // Page 2 replaces {{page}} in the kind's url, giving the request path /hot?page=2.
        val books = WebBook.exploreBookAwait(source, source.exploreKinds().single().url!!, 2)
        assertEquals("/hot?page=2", web.takeRequest().path)
        assertEquals(1, books.size)
        assertEquals("A", books[0].name)
        // The relative url /a is resolved against the source URL into a full URL on the mock
        // server.
        assertEquals(web.url("/a").toString(), books[0].bookUrl)
        assertEquals(listOf("x", "y"), books[0].kindList)
        // originName is taken from the source's name.
        assertEquals("Novels", books[0].originName)

        // A 500 response makes exploreBookAwait throw an IOException whose message contains the
        // status code.
        web.enqueue(MockResponse().setResponseCode(500))
        try {
            WebBook.exploreBookAwait(source, "/hot", 1)
            fail("a failed page must throw")
        } catch (e: java.io.IOException) {
            assertTrue(e.message!!.contains("500"))
        }
    }
}
