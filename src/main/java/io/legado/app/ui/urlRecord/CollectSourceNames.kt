/*
 * Copies every list the DAO's source-name flow emits into sourceNames.
 */
package io.legado.app.ui.urlRecord

import io.legado.app.data.appDb
import kotlinx.coroutines.flow.catch

/**
 * 收集 sourceNames 列表
 */
internal suspend fun UrlRecordViewModel.collectSourceNames() {
    appDb.urlRecordDao.flowAllSourceNames()
        .catch {
            // A failure is only printed and ends collection, leaving sourceNames unchanged.
            it.printStackTrace()
        }
        .collect { x ->
            sourceNames.value = x
        }
}
