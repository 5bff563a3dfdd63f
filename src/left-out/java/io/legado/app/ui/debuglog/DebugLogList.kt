/*
 * Shows debug log items in a full-size scrolling column with a scrollbar over its end edge, and
 * passes each item's click and swipe-select to the caller's callbacks.
 */
package io.legado.app.ui.debuglog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lazylist.LazyListScrollbar

@Composable
/**
 * 调试日志列表组件，用于展示日志列表内容
 *
 * @param list 日志列表
 * @param onSwipeToSelect 滑动选中回调
 * @param onItemClick 条目点击回调
 */
fun DebugLogList(
    list: List<DebugLogAdapter.ListItem>,
    onSwipeToSelect: (DebugLogAdapter.ListItem) -> Unit,
    onItemClick: (DebugLogAdapter.ListItem) -> Unit
) {
    // The column and the scrollbar share one remembered state, so the thumb follows the column's
    // scroll and the position survives recomposition.
    val state = rememberLazyListState()
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
            contentPadding = PaddingValues(vertical = 8.dp)
        ) {
            DebugLogListContent(list, onSwipeToSelect, onItemClick)
        }
        // Placed after the column in the Box, so it is drawn over it. It draws nothing while every
        // item fits.
        LazyListScrollbar(state = state, modifier = Modifier.align(Alignment.CenterEnd))
    }
}
