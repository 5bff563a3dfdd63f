/*
 * Downloads a JSON array of book sources from the URL given by ChaChaApi.appInfo().syurl and
 * inserts them, either when no book sources exist yet or, with auto-update on, by replacing all
 * existing ones. A mutex lets only one run proceed at a time. To skip unchanged downloads, a
 * signature built from HEAD cache headers, or else an MD5 of the body, is compared with the URL
 * and signature saved in preferences after the last successful import.
 */
package io.legado.app.chacha

import io.legado.app.constant.AppLog
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.help.book.BookHelp
import io.legado.app.help.config.AppConfig
import io.legado.app.help.http.newCallResponse
import io.legado.app.help.http.newCallResponseBody
import io.legado.app.help.http.okHttpClient
import io.legado.app.help.http.text
import io.legado.app.help.source.SourceHelper
import io.legado.app.utils.GSON
import io.legado.app.utils.HashUtils
import io.legado.app.utils.fromJsonArray
import io.legado.app.utils.isAbsUrl
import io.legado.app.utils.putString
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.CancellationException

object ChaChaBookSourceAutoImporter {

    /**
     * Holds the kept sources together with the signature to save once they are stored.
     */
    data class SourceData(val sources: List<BookSource>, val signature: String)

    /**
     * Keeps overlapping calls from interleaving their delete and insert steps.
     */
    private val importMutex = Mutex()

    // "#requestWithoutUA" marks a URL that must be fetched without a real User-Agent
    private fun okhttp3.Request.Builder.applySourceUrl(url: String) {
        if (url.contains("#requestWithoutUA")) {
            url(url.substringBefore("#requestWithoutUA"))
            // Sends the literal string null as the User-Agent value.
            header("User-Agent", "null")
        } else {
            url(url)
        }
    }

    private fun isRemoteSourceSame(url: String, remoteSignature: String?): Boolean {
        // A missing signature counts as changed, so a failed or header-less HEAD never causes a
        // skip.
        if (remoteSignature == null) return false
        return AppConfig.prefs.getString("chachaBookSourceRemoteUrl", null) == url &&
            AppConfig.prefs.getString("chachaBookSourceRemoteSignature", null) == remoteSignature
    }

    private suspend fun loadSources(url: String, remoteSignature: String?): SourceData {
        val json = okHttpClient.newCallResponseBody {
            applySourceUrl(url)
        }.use {
            it.text()
        }
        // A parse failure throws here and is logged by importIfEmpty's catch.
        val sources = GSON.fromJsonArray<BookSource>(json).getOrThrow()
        val normalizedSources = ArrayList<BookSource>()
        for (source in sources) {
            // Entries with a blank name or blank URL are dropped.
            if (source.bookSourceName.isNotBlank() && source.bookSourceUrl.isNotBlank()) {
                normalizedSources.add(source)
            }
        }
        return SourceData(
            sources = normalizedSources,
            signature = remoteSignature ?: "md5:${HashUtils.md5(json)}"
        )
    }

    private suspend fun queryRemoteSignature(url: String): String? = try {
        okHttpClient.newCallResponse(0) {
            applySourceUrl(url)
            head()
        }.use {
            it.toRemoteSignature(url)
        }
    } catch (e: Throwable) {
        null
    }

    // Signature from cache headers; null when neither ETag nor Last-Modified is given
    private fun Response.toRemoteSignature(url: String): String? {
        val etag = header("ETag")?.takeIf { it.isNotBlank() }
        val lastModified = header("Last-Modified")?.takeIf { it.isNotBlank() }
        val contentLength = header("Content-Length")?.takeIf { it.isNotBlank() }
        // Content-Length alone gives no signature; for example, ETag abc with length 100 gives
        // "url:U|etag:abc|lastModified:|length:100".
        if (etag == null && lastModified == null) return null
        return listOf(
            "url:$url",
            "etag:${etag.orEmpty()}",
            "lastModified:${lastModified.orEmpty()}",
            "length:${contentLength.orEmpty()}"
        ).joinToString("|")
    }

    /**
     * Returns true only when sources were actually inserted.
     */
    suspend fun importIfEmpty(): Boolean = importMutex.withLock {
        val autoUpdate = AppConfig.getBoolean("chachaAutoUpdateBookSources", false)
        val bookSourceCount = appDb.bookSourceDao.allCount()
        // Without auto-update, sources are imported only into an empty table.
        if (!autoUpdate && bookSourceCount > 0) {
            return@withLock false
        }
        try {
            val url = ChaChaApi.appInfo().syurl ?: return@withLock false
            if (!url.isAbsUrl()) return@withLock false
            // The first import skips the HEAD request, since there is nothing to compare against.
            val remoteSignature = if (bookSourceCount > 0) queryRemoteSignature(url) else null
            if (autoUpdate && bookSourceCount > 0 && isRemoteSourceSame(url, remoteSignature)) {
                AppLog.put("Auto check book sources: remote source unchanged")
                return@withLock false
            }
            val sourceData = loadSources(url, remoteSignature)
            // A second check after the download catches an unchanged body by its MD5 when HEAD
            // gave no signature.
            if (autoUpdate && bookSourceCount > 0 && isRemoteSourceSame(url, sourceData.signature)) {
                AppLog.put("Auto check book sources: remote source unchanged")
                return@withLock false
            }
            // An empty result returns before any deletion, so existing sources stay.
            if (sourceData.sources.isEmpty()) return@withLock false
            appDb.runInTransaction {
                if (autoUpdate) {
                    // Without auto-update this point is only reached when the table is empty, so
                    // nothing needs deleting.
                    appDb.bookSourceDao.deleteAll()
                }
                SourceHelper.insertBookSource(*sourceData.sources.toTypedArray())
            }
            BookHelp.clearCache()
            // Saved only after success, so a failed run is retried on the next call.
            AppConfig.putString("chachaBookSourceRemoteUrl", url)
            AppConfig.putString("chachaBookSourceRemoteSignature", sourceData.signature)
            AppLog.put(
                if (autoUpdate) {
                    "Auto update book sources success: ${sourceData.sources.size}"
                } else {
                    "Auto import book sources success: ${sourceData.sources.size}"
                }
            )
            true
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than logged as a failed import.
            throw e
        } catch (e: Throwable) {
            AppLog.put(
                if (autoUpdate) {
                    "Auto update book sources failed: ${e.localizedMessage}"
                } else {
                    "Auto import book sources failed: ${e.localizedMessage}"
                },
                e
            )
            false
        }
    }
}
