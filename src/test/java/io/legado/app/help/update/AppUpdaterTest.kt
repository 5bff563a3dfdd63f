/*
 * Checks the update flow against the ChaCha stub server, whose update field gives a version, a
 * change log and an apk file name. One test starts MainActivity, waits for its update dialog,
 * presses the positive button and expects an install intent plus the downloaded apk in the cache.
 * The other calls AppUpdater.checkUpdate directly for several versions. Each test gets a fresh
 * server from start, and stop shuts it down.
 */
package io.legado.app.help.update

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.legado.app.chacha.startChaChaStandIn
import io.legado.app.stubs.ChaChaStubServer
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import splitties.init.appCtx

/** The update check that MainActivity starts: appInfo's updates_info against this install's 1.0. */
@RunWith(RobolectricTestRunner::class)
class AppUpdaterTest {

    private lateinit var server: ChaChaStubServer

    @Before
    fun start() {
        server = startChaChaStandIn()
    }

    @After
    fun stop() = server.stop()

    /**
     * Calls get inside settle until it returns non-null, or until settle gives up after about five
     * seconds; the last value is returned, so it is null on a time-out.
     */
    private fun <T> poll(get: () -> T?): T? {
        var value: T? = null
        settle { value = get(); value != null }
        return value
    }

    @Test
    fun mainActivityOffersTheNewerVersionAndDownloadsIt() {
        server.putFile("new.apk", "apk bytes")
        server.update = arrayOf("1.2", "修复了问题", "new.apk")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = poll { ShadowDialog.getLatestDialog() as AlertDialog? }!!
        // The dialog message is the change log, the second entry of server.update.
        assertEquals("修复了问题", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val install = poll { shadowOf(activity).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The saved file name carries the offered version 1.2.
        val apk = appCtx.cacheDir.resolve("appUpdate/chachaxs_1.2.apk")
        assertEquals("apk bytes", apk.readText())
    }

    @Test
    fun onlyAHigherValidVersionIsAnUpdate() = runBlocking {
        // a new stand-in each time: appInfo() is cached per API line
        fun check(version: String): UpdateInfo? {
            // Going through start again also writes the new server's address as the API line and
            // logs out.
            server.stop()
            start()
            server.update = arrayOf(version, "", "new.apk")
            return runBlocking { AppUpdater.checkUpdate() }
        }
        // Equal, lower and unparseable versions all give null against the installed 1.0; 1.0.1 is
        // higher, and its UpdateInfo gets a log built from the version and a link under the
        // server's files path.
        assertNull(check("1.0.0"))
        assertNull(check("0.9.9"))
        assertNull(check("1.x"))
        val update = check("1.0.1")
        assertNotNull(update)
        assertEquals("发现新版本 1.0.1", update!!.updateLog)
        assertEquals(server.baseUrl() + "/files/new.apk", update.downloadUrl)
    }
}
