/*
 * Asks before importing sources from the address in a deep link's src parameter. On confirmation
 * it downloads on the IO dispatcher, parses either a JSON array or a single object, and inserts
 * the entries with the DAO that the link's host and path pick. The number inserted, or the error's
 * message, is shown as a toast, and the activity then finishes.
 */
package io.legado.app.ui.chacha

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonElement
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.HttpTTS
import io.legado.app.data.entities.RssSource
import io.legado.app.help.http.newCallResponseBody
import io.legado.app.help.http.okHttpClient
import io.legado.app.help.http.text
import io.legado.app.utils.GSON
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens the import links that the source store hands to Android
 * (`cha://booksource/importonline?src=`, `cha://rsssource/importonline?src=`,
 * `cha://import/httpTTS?src=`): fetches the sources at `src` (a JSON array or one object) and
 * puts them into the database.
 */
class ChaChaLinkImportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        val src = uri?.getQueryParameter("src")
        // A missing or blank src ends the activity before any dialog or network call.
        if (src.isNullOrBlank()) {
            toastOnUi("未获取到导入链接")
            finish()
            return
        }
        AlertDialog.Builder(this)
            .setMessage("是否从以下地址导入源？\n$src")
            .setNegativeButton(android.R.string.cancel) { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                lifecycleScope.launch {
                    // Download, parse and insert all sit inside runCatching, so a network error,
                    // bad JSON or a failed insert ends up as the failure toast.
                    runCatching {
                        withContext(Dispatchers.IO) {
                            val json = okHttpClient.newCallResponseBody { url(src) }.use { it.text() }
                            val root = GSON.fromJson(json, JsonElement::class.java)
                            // A single object is wrapped into a one-element list, so each branch
                            // below maps the same way.
                            val elements = if (root.isJsonArray) root.asJsonArray.toList() else listOf(root)
                            when ("${uri.host}${uri.path}") {
                                "booksource/importonline" -> elements.map { GSON.fromJson(it, BookSource::class.java) }
                                    .filter { it.bookSourceUrl.isNotBlank() }
                                    .also { appDb.bookSourceDao.insert(*it.toTypedArray()) }.size
                                "rsssource/importonline" -> elements.map { GSON.fromJson(it, RssSource::class.java) }
                                    .also { appDb.rssSourceDao.insert(*it.toTypedArray()) }.size
                                "import/httpTTS" -> elements.map { GSON.fromJson(it, HttpTTS::class.java) }
                                    .also { appDb.httpTTSDao.insert(*it.toTypedArray()) }.size
                                else -> error("不支持的导入链接")
                            }
                        }
                    }.onSuccess {
                        toastOnUi("成功导入 $it 个")
                    }.onFailure {
                        toastOnUi(it.localizedMessage ?: "导入失败")
                    }
                    // Runs after either outcome, so the screen closes once the toast is posted.
                    finish()
                }
            }.show()
    }
}
