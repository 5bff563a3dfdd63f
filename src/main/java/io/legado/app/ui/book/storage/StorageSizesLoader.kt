/*
 * Gathers disk-usage figures for several caches at the same time and publishes them into
 * StorageManageViewModel. load first sets the model's state to loading. It then runs thirteen size
 * and count jobs on the IO dispatcher and turns their results into eight CacheInfo entries, a
 * summed total and a loaded state. If any job throws, the result is an error state carrying the
 * exception message instead.
 */
package io.legado.app.ui.book.storage

import io.legado.app.help.storage.ACacheCount
import io.legado.app.help.storage.ACacheSizeLoader
import io.legado.app.help.storage.BookCacheCount
import io.legado.app.help.storage.BookCacheSizeLoader
import io.legado.app.help.storage.CalcEpubCacheSize
import io.legado.app.help.storage.CalcLogCacheSize
import io.legado.app.help.storage.CalcLogFilesSize
import io.legado.app.help.storage.SourceCacheCount
import io.legado.app.help.storage.SourceCacheSizeLoader
import io.legado.app.help.storage.TtsCacheSize
import io.legado.app.help.storage.TtsEngineCount
import io.legado.app.help.storage.WebViewCacheSize
import io.legado.app.help.storage.WebViewItemCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own: every result is written into the model's observable fields.
 */
class StorageSizesLoader(
    private val model: StorageManageViewModel
) {

    /**
     * Extension on CoroutineScope; the thirteen async jobs run in a child scope opened inside the
     * try. A failed job rethrows from that scope into the catch below.
     */
    suspend fun CoroutineScope.load() {
        // Set before the try, so observers see loading even when the first job fails at once.
        model.state.value = LoadingState
        try {
            coroutineScope {
                // All thirteen jobs start before any await. They run concurrently, so the wait is
                // roughly that of the slowest job rather than the sum.
                val s1Async = async(Dispatchers.IO) { withContext(Dispatchers.IO) { BookCacheSizeLoader.load() } }
                val s2Async = async(Dispatchers.IO) { withContext(Dispatchers.IO) { BookCacheCount() } }
                val s3Async = async(Dispatchers.IO) { withContext(Dispatchers.IO) { CalcEpubCacheSize() } }
                val s4Async = async(Dispatchers.IO) { withContext(Dispatchers.IO) { CalcLogFilesSize() } }
                val s5Async = async(Dispatchers.IO) { withContext(Dispatchers.IO) { TtsCacheSize() } }
                val s6Async = async(Dispatchers.IO) { withContext(Dispatchers.IO) { TtsEngineCount() } }
                val s7Async = async(Dispatchers.IO) { withContext(Dispatchers.IO) { ACacheSizeLoader.load() } }
                val s8Async = async(Dispatchers.IO) { withContext(Dispatchers.IO) { ACacheCount() } }
                val s9Async = async(Dispatchers.IO) { withContext(Dispatchers.IO) { SourceCacheSizeLoader.load() } }
                val s10Async = async(Dispatchers.IO) { withContext(Dispatchers.IO) { SourceCacheCount() } }
                val s11Async = async(Dispatchers.IO) { withContext(Dispatchers.IO) { CalcLogCacheSize() } }
                val s12Async = async(Dispatchers.IO) { withContext(Dispatchers.IO) { WebViewCacheSize() } }
                val s13Async = async(Dispatchers.IO) { withContext(Dispatchers.IO) { WebViewItemCount() } }

                // Await order does not change timing. The pairing here is what maps each job to its
                // meaning; for example, s2 (BookCacheCount) is the book count.
                val bookCacheSize = s1Async.await()
                val bookCount = s2Async.await()
                val epubCacheSize = s3Async.await()
                val tempCacheSize = s4Async.await()
                val ttsCacheSize = s5Async.await()
                val ttsCount = s6Async.await()
                val acacheDiskSize = s7Async.await()
                val acacheCount = s8Async.await()
                val dbCacheSize = s9Async.await()
                val dbCount = s10Async.await()
                val logCacheSize = s11Async.await()
                val webViewCacheSize = s12Async.await()
                val webViewCount = s13Async.await()

                // Five of the thirteen results are counts. They only become label text, so they
                // never enter the total. Entries with a label pass true; those without pass false
                // and null.
                val caches = mutableListOf<CacheInfo>()
                // For example, a bookCount of 12 yields the label "12本".
                caches.add(model.createCacheInfo(CacheType.BOOK_CACHE, bookCacheSize, true, "${bookCount}本"))
                caches.add(model.createCacheInfo(CacheType.EPUB_CACHE, epubCacheSize, false, null))
                // The CalcLogFilesSize result fills the TEMP_CACHE entry, while CalcLogCacheSize
                // fills LOG_CACHE below.
                caches.add(model.createCacheInfo(CacheType.TEMP_CACHE, tempCacheSize, false, null))
                caches.add(model.createCacheInfo(CacheType.TTS_CACHE, ttsCacheSize, true, "${ttsCount}个引擎"))
                caches.add(model.createCacheInfo(CacheType.ACACHE_DISK, acacheDiskSize, true, "${acacheCount}项"))
                caches.add(model.createCacheInfo(CacheType.DB_CACHE, dbCacheSize, true, "${dbCount}项"))
                caches.add(model.createCacheInfo(CacheType.WEBVIEW_CACHE, webViewCacheSize, true, "${webViewCount}项"))
                caches.add(model.createCacheInfo(CacheType.LOG_CACHE, logCacheSize, false, null))

                // The list and total are written before the state turns to loaded, so an observer
                // reacting to LoadedState already finds both values set.
                model.cacheInfos.value = caches
                // Sums whatever size createCacheInfo stored for each entry. For example, entries
                // of 100, 50 and 0 give 150.
                model.totalSize.value = caches.sumOf { it.size }
                model.state.value = LoadedState
            }
        } catch (e: Exception) {
            // Reached when any job fails, because the enclosing coroutineScope cancels the other
            // jobs and rethrows. An exception with no message falls back to the fixed text.
            model.state.value = ErrorState(e.message ?: "加载失败")
        }
    }
}
