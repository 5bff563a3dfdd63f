/*
 * Starts the web service on a free port, downloads its backup zip, and checks the zip, the
 * checksum the controller records and the controller's per-file counts against each other. It then
 * opens the backup info dialog and checks that the dialog shows the same size estimate for one
 * table. A second test checks that the two Gson type tokens read one JSON array into a list and
 * into a set of rules. Data is shared through the app database, the files directory and the
 * default preferences, so all writes come before the service is created and the request is made.
 */
package io.legado.app.api.controller

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.crypto.digest.DigestUtil
import com.google.gson.Gson
import io.legado.app.R
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.appDb
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.data.entities.readRecord.ReadRecordDetail
import io.legado.app.service.WebService
import io.legado.app.ui.widget.dialog.BackupFileRowItem
import io.legado.app.ui.widget.dialog.BackupInfoDialog
import io.legado.app.ui.widget.dialog.BackupInfoItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import splitties.init.appCtx
import java.io.File
import java.net.ServerSocket
import java.net.URL
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
class BackupControllerTest {

    @Test
    fun webServicePacksTheBackupThatTheDialogCounts() {
        // A JSON array with two elements, so the controller's count for this file is expected to
        // be 2 and its size the file's byte length.
        File(appCtx.filesDir, "readConfig.json").writeText("""[{"name":"白"},{"name":"夜"}]""")
        // Two detail rows; the expected size 400 for this table works out to 200 per row (2 ×
        // 200).
        appDb.readRecordDao.insertDetail(
            ReadRecordDetail("本机", "三体", "刘慈欣", "2026-12-01", 60_000, 10),
            ReadRecordDetail("本机", "三体", "刘慈欣", "2026-12-02", 60_000, 10)
        )
        // Port 0 lets the system pick a free port, and the socket is closed at once so the web
        // service can bind it.
        val port = ServerSocket(0).use { it.localPort }
        // commit() writes synchronously, so the port is stored before the service is created.
        PreferenceManager.getDefaultSharedPreferences(appCtx).edit().putString("webPort", port.toString()).commit()
        val service = Robolectric.buildService(WebService::class.java).create()

        // The bytes are read while the service is alive; it is destroyed only afterwards.
        val zip = URL("http://127.0.0.1:$port/getBackup").readBytes()
        service.destroy()
        // Maps each entry name to its text; the sequence ends when nextEntry returns null.
        val entries = ZipInputStream(zip.inputStream()).use { input ->
            generateSequence { input.nextEntry }.associate { it.name to input.readBytes().decodeToString() }
        }
        // Only the info file and the config file are packed; the read-record table is counted but
        // does not appear as a zip entry.
        assertEquals(setOf("backupInfo.json", "readConfig.json"), entries.keys)
        // The stored checksum must be the MD5 of exactly the bytes served.
        assertEquals(DigestUtil.md5Hex(zip), BackupController.packedChecksum)
        val info = BackupController.backupInfo().associateBy { it.fileName }
        assertEquals(2, info.getValue("readConfig.json").count)
        assertEquals(File(appCtx.filesDir, "readConfig.json").length(), info.getValue("readConfig.json").size)
        assertEquals(BackupItemInfo("readRecordDetail.json", "阅读记录详情", "阅读记录详情（readRecordDetail.json）", 2, 400), info["readRecordDetail.json"])
        // A raw substring check that the packed info JSON reports a count of 2 somewhere.
        assert("\"count\":2" in entries.getValue("backupInfo.json"))

        // The dialog counts the same tables with the same counters.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BackupInfoDialog().show(activity.supportFragmentManager, "backupInfo")
        ShadowLooper.idleMainLooper()
        val list = activity.supportFragmentManager.findFragmentByTag("backupInfo")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        @Suppress("UNCHECKED_CAST")
        val rows = (list.adapter as RecyclerAdapter<BackupInfoItem, *>).getItems().filterIsInstance<BackupFileRowItem>()
        // The dialog formats the same 400-byte estimate as "400.00 B".
        assertEquals("400.00 B", rows.first { it.fileName == "readRecordDetail.json" }.fileSize)
    }

    @Test
    fun typeTokensReadAJsonArrayOfReplaceRules() {
        val json = """[{"id":1,"group":"甲"},{"id":2,"group":"乙"}]"""
        // A token's type carries the generic element type, which a plain Class cannot express for
        // Gson.
        val list: List<ReplaceRule> = Gson().fromJson(json, ReplaceRuleListType().type)
        val set: Set<ReplaceRule> = Gson().fromJson(json, ReplaceRuleSetType().type)
        assertEquals(listOf(1L, 2L), list.map { it.id })
        // A set has no fixed order, so its ids are compared as a set.
        assertEquals(setOf(1L, 2L), set.map { it.id }.toSet())
    }
}
