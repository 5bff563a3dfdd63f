package io.legado.app.ui.chacha

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.help.config.AppConfig
import io.legado.app.chacha.startChaChaStandIn
import io.legado.app.stubs.ChaChaStubServer
import io.legado.app.ui.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The source store: lists from appInfo's store URLs, import through a cha:// link, delete-all, setting. */
@RunWith(RobolectricTestRunner::class)
class ChaChaSourceStoreActivityTest {

    private lateinit var server: ChaChaStubServer

    @Before
    fun start() {
        server = startChaChaStandIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun listImportDeleteAndSetting() {
        // Starts with no book sources, so the lookup and the count below reflect only this test.
        appDb.bookSourceDao.deleteAll()
        // putFile returns the URL that serves the file. The store entry and the links below use
        // it.
        val books = server.putFile("books.json", """[{"bookSourceUrl":"https://s.example","bookSourceName":"S"}]""")
        // The index's one storeHouse entry, Store A, points at the books file. The first list row
        // is expected to show it.
        server.putFile("syxl.json", """{"storeHouse":[{"sourceName":"Store A","Introduction":"first","sourceUrl":"$books"}]}""")
        val activity = Robolectric.buildActivity(ChaChaSourceStoreActivity::class.java).setup().get()
        val list = activity.findViewById<LinearLayout>(R.id.list_container)!!
        settle { list.childCount > 0 }
        assertEquals("Store A", list.getChildAt(0).findViewById<TextView>(R.id.tv_name)!!.text.toString())

        list.getChildAt(0).findViewById<View>(R.id.tv_import)!!.performClick()
        val link = shadowOf(activity).nextStartedActivity
        assertTrue(link.data.toString().startsWith("cha://booksource/importonline?src="))
        // The link intent is handed to the importer. It waits on the confirm dialog answered next.
        val importer = Robolectric.buildActivity(ChaChaLinkImportActivity::class.java, link).setup().get()
        // the link imports only once the address is confirmed
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { importer.isFinishing }
        // The source from books.json is now saved under its own bookSourceUrl.
        assertEquals("S", appDb.bookSourceDao.getBookSource("https://s.example")?.bookSourceName)
        // TTS entry with id 7. Its URL keeps the {{speakText}} placeholder as plain text.
        val tts = server.putFile("tts.json", """[{"id":7,"name":"Voice","url":"https://tts.example/{{speakText}}"}]""")
        val ttsImporter = Robolectric.buildActivity(ChaChaLinkImportActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("cha://import/httpTTS?src=$tts"))).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { ttsImporter.isFinishing }
        // Looks the entry up by id 7 and checks that name and URL are stored unchanged.
        assertEquals("Voice" to "https://tts.example/{{speakText}}", appDb.httpTTSDao.all.first { it.id == 7L }.let { it.name to it.url })

        // Delete-all asks first; the count reaches 0 only after the positive button is clicked.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_store_delete_sources))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { appDb.bookSourceDao.allCount() == 0 }
        assertEquals(0, appDb.bookSourceDao.allCount())

        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_store_setting))
        ShadowDialog.getLatestDialog().findViewById<SwitchCompat>(R.id.switch_auto_update)!!.performClick()
        // The switch writes its preference as it is toggled, so the value can be read right after
        // the click.
        assertTrue(AppConfig.getBoolean("chachaAutoUpdateBookSources", false))
    }
}
