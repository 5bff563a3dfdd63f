package io.legado.app.model

import com.google.gson.JsonParseException
import io.legado.app.data.entities.BookSource
import io.legado.app.help.source.exploreKinds
import io.legado.app.model.webBook.WebBook
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Checks book sources: each is requested as its rules say (its first explore entry, read by its
 * explore rule) and its outcome kept in memory by source url, a message ("校验成功" or what
 * failed) and the time the request took.
 */
object BookSourceChecker {

    val checkMessageMap = ConcurrentHashMap<String, String>()
    private val checkTimeMap = ConcurrentHashMap<String, Long>()

    fun getCheckTime(sourceUrl: String): Long = checkTimeMap[sourceUrl] ?: 0L

    fun remove(sourceUrl: String) {
        checkMessageMap.remove(sourceUrl)
        checkTimeMap.remove(sourceUrl)
    }

    suspend fun check(source: BookSource, timeoutMillis: Long = 60_000L) {
        val start = System.currentTimeMillis()
        val message = try {
            withTimeout(timeoutMillis) {
                // Only the first entry with a non-blank url is requested. Entries without a url
                // are skipped, and a source with none fails here.
                val kind = source.exploreKinds().firstOrNull { !it.url.isNullOrBlank() }
                when {
                    kind == null -> "发现失败: 没有发现地址"
                    // An entry whose title starts with "ERROR:" is reported as a rule parse
                    // failure, with the rest of the title as its reason.
                    kind.title.startsWith("ERROR:") -> "发现规则解析失败: ${kind.title.removePrefix("ERROR:")}"
                    // The url is not null here, because the filter above kept only entries with a
                    // non-blank url.
                    WebBook.exploreBookAwait(source, kind.url!!).isEmpty() -> "发现失败: 没有书籍"
                    else -> "校验成功"
                }
            }
        } catch (e: TimeoutCancellationException) {
            "校验超时"
        } catch (e: JsonParseException) {
            "解析失败: ${e.localizedMessage}"
        } catch (e: IllegalArgumentException) {
            "域名错误: ${e.localizedMessage}"
        } catch (e: java.io.IOException) {
            "网络错误: ${e.localizedMessage}"
        }
        // The time and message are recorded for each outcome caught above, timeout included. Any
        // other exception propagates and leaves the previous record in place.
        checkTimeMap[source.bookSourceUrl] = System.currentTimeMillis() - start
        checkMessageMap[source.bookSourceUrl] = message
    }
}
