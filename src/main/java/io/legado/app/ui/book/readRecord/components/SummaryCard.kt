/*
 * Renders a reading summary card with the total read time as hours and minutes, a count, and a
 * fanned stack of the latest records' covers. SummaryCard works out the time string and theme
 * colours, then passes SummaryCardContent a lambda that builds BookStackView. BookStackView holds
 * a remembered bitmap list that BookStackEffect refills whenever the name|author keys change. Each
 * stacked item reads that shared state by its index. loadBitmap turns a URL into a Bitmap and
 * returns null on a blank URL or any failure.
 */
package io.legado.app.ui.book.readRecord.components

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui.compose.SummaryCardContent
import androidx.core.graphics.drawable.toBitmap
import io.legado.app.help.glide.ImageLoader
import io.legado.app.data.entities.readRecord.ReadRecord
import io.legado.app.ui.book.readRecord.BookStackItemContent
import io.legado.app.ui.book.readRecord.ReadRecordViewModel
import io.legado.app.ui.book.readRecord.readRecordBookStackSurfaceColor
import io.legado.app.ui.book.readRecord.readRecordSummaryCardContainerColor
import types.ArrayUtils

@Composable
fun BookStackView(
    list: List<ReadRecord>,
    model: ReadRecordViewModel
) {
    val context = LocalContext.current
    // The first cover needs no offset and each extra cover adds 12dp, so 4 records give 48 + 3*12
    // = 84dp; an empty list clamps to 0 and keeps 48dp.
    val effectiveCount = maxOf(list.size - 1, 0)
    val stackWidth = 48.dp + (effectiveCount * 12).dp
    val coverCardColor = readRecordBookStackSurfaceColor()
    val coverContentColor = ArrayUtils.bookStackContentColor()
    // Remembered so loaded bitmaps survive recomposition; it starts empty, so covers render before
    // any bitmap arrives.
    val bitmapList = remember { mutableStateOf<List<Bitmap?>>(emptyList()) }
    // Keys come from name and author only, so LaunchedEffect restarts (cancelling the running
    // load) only when that list changes, not when other record fields do.
    val keys = list.map { "${it.bookName}|${it.bookAuthor}" }
    LaunchedEffect(keys) {
        BookStackEffect(list, bitmapList, model, context)
    }
    // Width grows with stackWidth so the last cover's offset fits, while height stays fixed at
    // 72dp.
    Box(
        modifier = Modifier
            .width(stackWidth)
            .height(72.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Each cover is shifted right and tilted alternately to form a stack
        list.forEachIndexed { index, _ ->
            Box(
                modifier = Modifier
                    .padding(start = (index * 12).dp)
                    .zIndex(index.toFloat())
                    .rotate(if (index % 2 == 0) 3f else -3f),
                contentAlignment = Alignment.TopStart
            ) {
                Surface(
                    shape = RoundedCornerShape(4.dp),
                    color = coverCardColor,
                    shadowElevation = 4.dp
                ) {
                    BookStackItemContent(
                        bitmapList = bitmapList,
                        index = index,
                        contentColor = coverContentColor
                    )
                }
            }
        }
    }
}

@Composable
fun SummaryCard(
    readTimeMillis: Long,
    count: Int,
    latestRecords: List<ReadRecord>,
    model: ReadRecordViewModel
) {
    // Integer division truncates, e.g. 5,430,000 ms is 5430 s, giving hours 1 and minutes 90 % 60
    // = 30; leftover seconds are dropped.
    val hours = readTimeMillis / 1000 / 3600
    val minutes = (readTimeMillis / 1000 / 60) % 60
    // Hours appear only after a full hour, and under a minute reads as 0 minutes.
    val readTimeString = if (hours > 0) {
        "${hours}小时${minutes}分钟"
    } else {
        "${minutes}分钟"
    }
    val cardShape = RoundedCornerShape(16.dp)
    // Background luminance below 0.18 counts as dark; then surface is blended 0.72 toward
    // surfaceVariant, otherwise the read-record container colour is used.
    val isDarkTheme = MaterialTheme.colorScheme.background.luminance() < 0.18f
    val containerColor = if (isDarkTheme) {
        lerp(
            MaterialTheme.colorScheme.surface,
            MaterialTheme.colorScheme.surfaceVariant,
            0.72f
        )
    } else {
        readRecordSummaryCardContainerColor()
    }
    val borderStroke = ArrayUtils.summaryBorderStroke()
    val contentColor = ArrayUtils.summaryContentColor()
    // The Surface's own elevations are zero, so only the modifier shadow draws, unclipped, and it
    // drops to 0dp in dark theme.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .shadow(
                elevation = if (isDarkTheme) 0.dp else 8.dp,
                shape = cardShape,
                clip = false
            ),
        shape = cardShape,
        color = containerColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = borderStroke
    ) {
        // The stack is passed as a composable lambda so SummaryCardContent decides where it is
        // placed.
        SummaryCardContent(
            bookStackView = { BookStackView(latestRecords, model) },
            contentColor = contentColor,
            readTimeString = readTimeString,
            count = count,
            latestRecords = latestRecords
        )
    }
}

fun loadBitmap(context: Context, url: String?): Bitmap? {
    // A null or blank URL returns null without calling the loader.
    if (url.isNullOrBlank()) return null
    return try {
        // get() waits on the request, so the caller is held until the image loads or fails.
        ImageLoader.load(context, url)
            .submit(Int.MIN_VALUE, Int.MIN_VALUE)
            .get().toBitmap()
    } catch (e: Throwable) {
        // Any Throwable, including a failed load, yields null, leaving that cover without a
        // bitmap.
        null
    }
}
