/*
 * Formats log times as local date-time text with milliseconds, and durations as milliseconds or
 * seconds.
 */
package app.flow

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times of the debug log as text. */
object TimeUtils {
    fun formatDateTime(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(time))
}

fun Long.formatDateTime(): String = TimeUtils.formatDateTime(this)

/**
 * Below 1000 this gives the raw count (999 gives "999ms"). From 1000 on it gives seconds with two
 * decimals in the default locale (1500 gives "1.50s").
 */
fun Long.formatDuration(): String = if (this < 1000) "${this}ms" else "%.2fs".format(this / 1000.0)
