/*
 * Works like the EPUB calculator, but for the "log" folder under the log parent directory, and
 * keeps its result in logCacheSize.
 */
package io.legado.app.help.storage

import splitties.init.appCtx
import io.legado.app.utils.ClipboardUtils

object CalcLogCacheSize {

    suspend operator fun invoke(): Long {
        if (StorageSizeCache.isCacheValid()) {
            val cached = StorageSizeCache.logCacheSize.get()
            // A negative stored value means the log size is not known yet, so the folder is
            // measured again.
            if (cached >= 0L) {
                return cached
            }
        }
        val logDir = ClipboardUtils.getLogParentDir(appCtx)
        val size = StorageSizeCache.calculateDirSize(
            ClipboardUtils.getChildFile(logDir, "log"),
            emptySet()
        )
        StorageSizeCache.logCacheSize.set(size)
        StorageSizeCache.markCacheUpdated()
        return size
    }
}
