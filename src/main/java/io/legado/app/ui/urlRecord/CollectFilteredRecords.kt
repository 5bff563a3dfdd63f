/*
 * Turns the DAO query for the five current filters into uiState: idle when collection starts, an
 * error on failure, and otherwise empty or loaded for each emitted list.
 */
package io.legado.app.ui.urlRecord

import io.legado.app.data.appDb
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * 收集过滤后的记录列表
 */
internal suspend fun UrlRecordViewModel.collectFilteredRecords() {
    val dao = appDb.urlRecordDao
    // The filter values are read once here, so later filter changes need a new collection.
    val flow = dao.flowFilter(domainFilter, methodFilter, sourceFilter, successFilter, statusCodeFilter)
    flow
        .onStart { uiState.value = IdleUrlRecordState.INSTANCE }
        .catch {
            uiState.value = ErrorUiState(it.message ?: "加载失败")
        }
        .collect { records ->
            uiState.value = if (records.isEmpty()) EmptyUrlRecordState.INSTANCE else LoadedUrlRecordState(records)
        }
}
