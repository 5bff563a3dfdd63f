/*
 * Tests the source-check screen and BookSourceChecker against a MockWebServer that answers by
 * request path: "/good/hot" returns a one-book JSON list, "/bad/hot" returns the same body with
 * the status held in badAnswers, "/slow/hot" returns it after a two-second delay, and any other
 * path gets text that is not JSON. Each source's URL is "/<name>/" and its explore entry is "hot",
 * so the source name picks the server's behaviour. The UI tests select, start, filter, pause and
 * recheck through ComposeTree. The last test calls the checker directly and maps the message it
 * stores with parseCheckStatus.
 */
package io.legado.app.ui.book.source.check

import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ExploreRule
import io.legado.app.model.BookSourceChecker
import io.legado.app.ui.ComposeTree
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CheckSourceActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server and port. Source
     * URLs built from web.url therefore differ between tests.
     */
    private val web = MockWebServer()
    /**
     * Read on every dispatch, so setting it to 200 partway through a test makes the next request
     * to "/bad/hot" succeed. The recheck in the first test depends on this.
     */
    private var badAnswers = 404
    /**
     * "$.data.list" holds one entry with title and author, matching the ExploreRule in source, so
     * a successful check finds one book.
     */
    private val books = """{"data": {"list": [{"title": "Book A", "author": "X"}]}}"""

    @Before
    fun start() {
        web.dispatcher = object : Dispatcher() {
            // Matches the whole request path. Any path not listed, such as "/text/page" in the
            // parse-error test, falls to the else branch and gets a body the JSON rules cannot
            // read.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/good/hot" -> MockResponse().setBody(books)
                "/bad/hot" -> MockResponse().setResponseCode(badAnswers).setBody(books)
                "/slow/hot" -> MockResponse().setBody(books).setBodyDelay(2, TimeUnit.SECONDS)
                else -> MockResponse().setBody("not json")
            }
        }
        web.start()
    }

    @After
    fun stop() = web.shutdown()

    /**
     * Builds an unsaved source rooted at "/<name>/". The default explore value gives one entry
     * titled 热门 with URL "hot", and passing null leaves the source nothing to explore.
     */
    private fun source(name: String, exploreUrl: String? = "热门::hot") = BookSource(
        bookSourceUrl = web.url("/$name/").toString(), bookSourceName = name, exploreUrl = exploreUrl,
        ruleExplore = ExploreRule(bookList = "$.data.list", name = "$.title", author = "$.author")
    )

    @Test
    fun picksSourcesChecksThemAndRechecksAFailedOne() {
        // "other" is saved but deselected below, so it must never show among the results.
        appDb.bookSourceDao.insert(source("good"), source("bad"), source("other"))
        val screen = ComposeTree(Robolectric.buildActivity(CheckSourceActivity::class.java).setup().get())
        // Waits until all three saved sources are counted as selected before using the picker.
        screen.waitFor("已选 3/3")

        // Pick none, then the good and the bad source.
        screen.click("选择书源")
        // Clears every selection first, so only the two names clicked next stay picked: 2 of 3.
        screen.click("全不选")
        screen.click("good")
        screen.click("bad")
        screen.click("确定")
        assertTrue(screen.texts(), "已选 2/3" in screen.texts())

        screen.click("开始检测")
        // This button's text appears once a run has finished. The next wait then returns the
        // result texts.
        screen.waitFor("全部重新检测")
        var texts = screen.waitFor("校验成功")
        // One success and one failure out of two gives a rate of 1/2 = 50.0%.
        assertTrue(texts, "全部 2" in texts && "成功 1" in texts && "失败 1" in texts && "50.0%" in texts)
        // The 404 from "/bad/hot" is reported as a network error, not as a parse error.
        assertTrue(texts, "网络错误" in texts)
        assertFalse(texts, "other" in texts)

        // The failed filter keeps the failed result; its detail tells what failed.
        screen.click("失败 1")
        // With the failure filter on, the good source's success text must be gone from the list.
        texts = screen.texts()
        assertFalse(texts, "校验成功" in texts)
        screen.click("bad")
        // Waits for the detail view. It shows the error type and the failed source's URL.
        texts = screen.waitFor("类型:")
        assertTrue(texts, "网络错误" in texts && web.url("/bad/").toString() in texts)

        // Once the server answers, a recheck from the detail turns it to a success.
        badAnswers = 200
        screen.click("重新检测")
        // Switches back from the failure filter to all results, so both counts are visible.
        screen.click("全部 ")
        texts = screen.waitFor("成功 2")
        // Both sources now pass: 2/2 = 100.0%, with no failures left.
        assertTrue(texts, "失败 0" in texts && "100.0%" in texts)
    }

    @Test
    fun pauseKeepsTheResultsAndResumeChecksTheRest() {
        // The slow source's two-second body delay keeps it under check long enough to click pause.
        appDb.bookSourceDao.insert(source("slow"), source("good"))
        val activity = Robolectric.buildActivity(CheckSourceActivity::class.java).setup().get()
        val screen = ComposeTree(activity)
        screen.waitFor("已选 2/2")
        screen.click("开始检测")
        screen.waitFor("正在检测: slow")
        screen.click("暂停")
        // Checked right after the click, with no waiting, so the state must change as the click is
        // handled.
        assertTrue(activity.viewModel.uiState.value is Paused)
        screen.click("继续")
        // Resuming runs to the end, and both sources pass. The pause does not mark the slow source
        // as failed.
        val texts = screen.waitFor("全部重新检测")
        assertTrue(texts, "成功 2" in texts)
    }

    @Test
    fun messagesTellTheKindOfFailure() = runBlocking {
        val slow = source("slow")
        // 300 ms is far below the two-second delay of "/slow/hot", so the check times out.
        BookSourceChecker.check(slow, timeoutMillis = 300)
        assertEquals(CheckErrorType.TIMEOUT, parseCheckStatus(BookSourceChecker.checkMessageMap[slow.bookSourceUrl]!!))
        // With no explore URL there is nothing to fetch, which is reported as a discovery error.
        val none = source("none", exploreUrl = null)
        BookSourceChecker.check(none)
        assertEquals(CheckErrorType.DISCOVERY_ERROR, parseCheckStatus(BookSourceChecker.checkMessageMap[none.bookSourceUrl]!!))
        // Requests "/text/page", which gets "not json", so the list rule fails to parse.
        val text = source("text", exploreUrl = "热门::page")
        BookSourceChecker.check(text)
        assertEquals(CheckErrorType.PARSE_ERROR, parseCheckStatus(BookSourceChecker.checkMessageMap[text.bookSourceUrl]!!))
        assertEquals(CheckErrorType.NONE, parseCheckStatus("校验成功"))
    }
}

/** Start-command seed (START_SEED): a good and a failing source on a local server, checked once. */
class CheckSourceSamples : Runnable {
    /**
     * Saves a passing and a failing source on its own server. It checks them one after another
     * inside runBlocking, so both results exist before run returns.
     */
    override fun run() {
        val web = MockWebServer()
        web.dispatcher = object : Dispatcher() {
            // Only "/good/hot" returns a list; every other path, "/bad/hot" included, gets 404.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/good/hot") MockResponse().setBody("""{"data": {"list": [{"title": "Book A"}]}}""")
                else MockResponse().setResponseCode(404)
        }
        web.start()
        val rule = ExploreRule(bookList = "$.data.list", name = "$.title")
        val sources = listOf("good", "bad").map {
            BookSource(bookSourceUrl = web.url("/$it/").toString(), bookSourceName = "$it source", exploreUrl = "热门::hot", ruleExplore = rule)
        }
        appDb.bookSourceDao.insert(*sources.toTypedArray())
        runBlocking { sources.forEach { BookSourceChecker.check(it) } }
    }
}
