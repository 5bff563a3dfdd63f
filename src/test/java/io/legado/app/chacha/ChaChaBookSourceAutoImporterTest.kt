package io.legado.app.chacha

import android.preference.PreferenceManager
import io.legado.app.data.appDb
import io.legado.app.stubs.ChaChaStubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import splitties.init.appCtx

/** The start-up import of the book sources that appInfo's syurl names. */
@RunWith(RobolectricTestRunner::class)
class ChaChaBookSourceAutoImporterTest {

    private lateinit var server: ChaChaStubServer

    @Before
    fun start() {
        // waits, through the importer's lock, for a start-up import that an earlier test's
        // MainActivity may still run; without API lines this one fails at once
        runBlocking { ChaChaBookSourceAutoImporter.importIfEmpty() }
        server = startChaChaStandIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun importsWhenEmptyOrAutoUpdate() = runBlocking {
        // An empty table: importIfEmpty imports whatever syurl.json lists.
        appDb.bookSourceDao.deleteAll()
        server.putFile(
            "syurl.json",
            """[{"bookSourceUrl":"https://a.example","bookSourceName":"A"},{"bookSourceUrl":"","bookSourceName":"no url"}]"""
        )
        assertTrue(ChaChaBookSourceAutoImporter.importIfEmpty())
        assertEquals("A", appDb.bookSourceDao.getBookSource("https://a.example")?.bookSourceName)
        // The entry with an empty bookSourceUrl is skipped, so A is the only source stored.
        assertEquals(1, appDb.bookSourceDao.allCount())
        // not empty and no auto update: nothing to do
        server.putFile("syurl.json", """[{"bookSourceUrl":"https://b.example","bookSourceName":"B"}]""")
        assertFalse(ChaChaBookSourceAutoImporter.importIfEmpty())
        PreferenceManager.getDefaultSharedPreferences(appCtx).edit()
            .putBoolean("chachaAutoUpdateBookSources", true).commit()
        // With auto update on, the changed list is imported and replaces the old one: A is gone
        // and the count stays 1.
        assertTrue(ChaChaBookSourceAutoImporter.importIfEmpty())
        assertEquals(listOf("B"), listOf(appDb.bookSourceDao.getBookSource("https://b.example")?.bookSourceName))
        assertEquals(1, appDb.bookSourceDao.allCount())
        // unchanged list: no second import
        assertFalse(ChaChaBookSourceAutoImporter.importIfEmpty())
    }
}
