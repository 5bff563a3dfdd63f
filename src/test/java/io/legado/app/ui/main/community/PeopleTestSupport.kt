package io.legado.app.ui.main.community

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.startChaChaStandIn
import io.legado.app.stubs.ChaChaStubServer
import io.legado.app.ui.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before

/** The stand-in with the API line pointed at it and nobody logged in; users made as needed. */
object PeopleTestSupport {

    fun startServer(): ChaChaStubServer = startChaChaStandIn()

    /** Registers [name] (password the same) and returns its id; it stays logged in. */
    fun user(name: String): Long = runBlocking { ChaChaApi.register(name, name).id }

    fun login(name: String) = runBlocking { ChaChaApi.login(name, name) }

    /** Every text shown under [view], in order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text view under [view] that shows [text]. */
    fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        // Searches depth first; the first match wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Lets the main looper run until [done] holds (the calls go to the stand-in on other threads). */
    fun waitUntil(what: String, done: () -> Boolean) {
        // settle returns false when it gives up, and fail then names what was being awaited.
        if (!settle(done)) fail("timed out waiting for $what")
    }
}

/** A test against the stand-in, started before and stopped after each test. */
abstract class StandInTest {
    lateinit var server: ChaChaStubServer

    @Before
    fun startServer() {
        server = PeopleTestSupport.startServer()
    }

    @After
    fun stopServer() = server.stop()
}
