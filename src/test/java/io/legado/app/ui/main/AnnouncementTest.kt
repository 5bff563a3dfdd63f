/*
 * Checks that MainActivity shows an AlertDialog at start with the announcement set on the server's
 * community data. The announcement is HTML, and the dialog shows it as text under the title "公告",
 * so "<b>维护</b>通知" appears as "维护通知".
 */
package io.legado.app.ui.main

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.legado.app.R
import io.legado.app.ui.main.community.StandInTest
import io.legado.app.ui.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The announcement that MainActivity shows at start, from appInfo(). */
@RunWith(RobolectricTestRunner::class)
class AnnouncementTest : StandInTest() {

    @Test
    fun announcementShowsAtStart() {
        server.community.announcement = "<b>维护</b>通知"
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // setup() returns before the dialog is up, so settle waits until a dialog exists.
        settle { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("公告", dialog.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("维护通知", dialog.findViewById<TextView>(R.id.tv_content)!!.text.toString())
    }
}
