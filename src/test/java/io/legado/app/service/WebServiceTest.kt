/*
 * Drives the web service switch on the My tab of MainActivity from start to stop. It takes a free
 * port, stores it as webPort and seeds one book source. Turning the switch on records a start, and
 * the test creates the WebService from that intent. It then checks the switch summary, a real HTTP
 * request for the sources and a 404 for another path. A long click copies the address, and turning
 * the switch off records a stop and brings back the description.
 */
package io.legado.app.service

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.lib.prefs.SwitchPreference
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.my.MyFragment
import io.legado.app.ui.settle
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import splitties.init.appCtx

@RunWith(RobolectricTestRunner::class)
class WebServiceTest {

    @Test
    fun switchStartsTheServerOffersItsAddressAndStopsIt() {
        // Binding a socket to port 0 gets a port the system reports as free; it is closed at once
        // so that the service can bind it.
        val port = ServerSocket(0).use { it.localPort }
        PreferenceManager.getDefaultSharedPreferences(appCtx).edit().putString("webPort", port.toString()).commit()
        appDb.bookSourceDao.insert(BookSource(bookSourceUrl = "http://127.0.0.1:1/s", bookSourceName = "Served"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.menu_my)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The preference screen is the first child fragment of MyFragment, present only after the
        // tab click and an idle main looper.
        val entries = (activity.supportFragmentManager.fragments.first { it is MyFragment })
            .childFragmentManager.fragments.first() as MyFragment.MyPreferenceFragment
        val switch = entries.findPreference<SwitchPreference>("webService")!!

        // On: the service starts and its server answers on this machine.
        switch.performClick()
        val started = shadowOf(activity.application).nextStartedService
        assertEquals(WebService::class.java.name, started.component!!.className)
        // Robolectric records the startService call without running it, so the service is built
        // and created here from the recorded intent, and that starts its server.
        val service = Robolectric.buildService(WebService::class.java, started).create()
        // The summary becomes the host address only once the service reports that it runs, which
        // can take several looper turns.
        settle { switch.summary == WebService.hostAddress }
        assertTrue(WebService.isRun && switch.isChecked)
        assertTrue(WebService.hostAddress.endsWith(":$port"))
        val connection = URL("http://127.0.0.1:$port/getBookSources").openConnection() as HttpURLConnection
        assertEquals(200, connection.responseCode)
        assertTrue(connection.inputStream.reader().readText().contains("\"bookSourceName\":\"Served\""))
        val missing = URL("http://127.0.0.1:$port/other").openConnection() as HttpURLConnection
        assertEquals(404, missing.responseCode)

        // A long click while it runs offers the address: copy it.
        entries.listView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 0, 0)
        ShadowLooper.idleMainLooper()
        val clip = (appCtx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(WebService.hostAddress, clip.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        // Off: the service stops and the switch shows the description again.
        switch.performClick()
        assertEquals(WebService::class.java.name, shadowOf(activity.application).nextStoppedService.component!!.className)
        // Robolectric only records the stop, so the service is destroyed by hand, and that is what
        // ends its run.
        service.destroy()
        settle { switch.summary == activity.getString(R.string.web_service_desc) }
        assertFalse(WebService.isRun || switch.isChecked)
    }
}
