/*
 * Returns the size of the "epub" folder under the EPUB parent directory. It first tries the shared
 * StorageSizeCache and walks the folder only when that value cannot be used.
 */
package io.legado.app.help.storage

import splitties.init.appCtx
import io.legado.app.utils.ClipboardUtils

object CalcEpubCacheSize {

    suspend operator fun invoke(): Long {
        if (StorageSizeCache.isCacheValid()) {
            val cached = StorageSizeCache.epubCacheSize.get()
            // A negative stored value is treated as not computed and causes a fresh walk.
            if (cached >= 0L) {
                return cached
            }
        }
        val epubDir = ClipboardUtils.getEpubParentDir(appCtx)
        val size = StorageSizeCache.calculateDirSize(
            ClipboardUtils.getChildFile(epubDir, "epub"),
            emptySet()
        )
        StorageSizeCache.epubCacheSize.set(size)
        // The size is stored before the cache is marked updated, so later calls can take the early
        // return.
        StorageSizeCache.markCacheUpdated()
        return size
    }
}
