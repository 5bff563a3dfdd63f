@file:JvmName("LazyListScrollbar")

package app.lazylist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A thin scrollbar over the end edge of a lazy list: the thumb's length is the share of items
 * shown, its place how far the list is scrolled. Nothing is drawn while every item fits.
 */
@Composable
@JvmName("LazyListStateScrollbar")
fun LazyListScrollbar(state: LazyListState, modifier: Modifier = Modifier) {
    val info = state.layoutInfo
    val total = info.totalItemsCount
    val shown = info.visibleItemsInfo.size
    // Nothing is drawn when there are no items or all are visible, which also keeps total - shown
    // from being 0 below.
    if (total == 0 || shown >= total) return
    // E.g. with 100 items, 10 shown and first index 45, place is 45 / 90 = 0.5 and the thumb sits
    // midway down its track.
    val place = (state.firstVisibleItemIndex.toFloat() / (total - shown)).coerceIn(0f, 1f)
    BoxWithConstraints(modifier.fillMaxHeight().width(4.dp)) {
        // The thumb takes the shown share of the height, e.g. 10 / 100 of it.
        val thumb = maxHeight * (shown.toFloat() / total)
        Box(
            Modifier.offset(y = (maxHeight - thumb) * place).height(thumb).fillMaxWidth()
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.5f), RoundedCornerShape(2.dp))
        )
    }
}
