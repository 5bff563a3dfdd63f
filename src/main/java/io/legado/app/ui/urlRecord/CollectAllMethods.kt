/*
 * Copies every list the DAO's method flow emits into allMethods.
 */
package io.legado.app.ui.urlRecord

import io.legado.app.data.appDb
import kotlinx.coroutines.flow.catch

/**
 * 收集 allMethods 列表
 */
internal suspend fun UrlRecordViewModel.collectAllMethods() {
    appDb.urlRecordDao.flowAllMethods()
        .catch {
            // A failure is only printed and ends collection, leaving allMethods at its last value.
            it.printStackTrace()
        }
        .collect { x ->
            allMethods.value = x
        }
}
