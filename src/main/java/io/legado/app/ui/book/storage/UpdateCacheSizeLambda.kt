/*
 * Toggles a cache row between collapsed and expanded. On each expand it loads the row's detail
 * rows on the IO dispatcher. It publishes the change as a new list so that observers of the
 * model's cacheInfos see it.
 */
package io.legado.app.ui.book.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCacheSizeLambda(
    private val model: StorageManageViewModel,
    private val cacheType: CacheType
) {
    suspend fun invoke() {
        val currentList = model.mutableCacheInfos.value.toMutableList()
        val index = currentList.indexOfFirst { it.type == cacheType.name }
        // A type absent from the list leaves the state untouched.
        if (index == -1) return
        val target = currentList[index]
        if (target.isExpanded) {
            // Collapsing keeps the old details; they are reloaded on the next expand.
            currentList[index] = target.copy(
                isExpanded = false
            )
        } else {
            val items = withContext(Dispatchers.IO) {
                LoadCacheListLambda(cacheType).invoke()
            }
            currentList[index] = target.copy(
                details = items,
                isExpanded = true
            )
        }
        model.mutableCacheInfos.value = currentList
    }
}
