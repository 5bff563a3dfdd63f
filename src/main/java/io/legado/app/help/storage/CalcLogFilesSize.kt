/*
 * Uses the same check-cache-then-walk steps as the other size calculators. Its result is stored in
 * the separate nonLogFilesSize slot, so it never overwrites logCacheSize.
 */
package io.legado.app.help.storage

import splitties.init.appCtx
import io.legado.app.utils.ClipboardUtils

object CalcLogFilesSize {

    suspend operator fun invoke(): Long {
        if (StorageSizeCache.isCacheValid()) {
            val cached = StorageSizeCache.nonLogFilesSize.get()
            // Like the other calculators, only a non-negative cached value is reused.
            if (cached >= 0L) {
                return cached
            }
        }
        val logDir = ClipboardUtils.getLogParentDir(appCtx)
        // size of the whole directory, leaving out the "log" folder
        val size = StorageSizeCache.calculateDirSize(
            logDir,
            setOf("log")
        )
        StorageSizeCache.nonLogFilesSize.set(size)
        StorageSizeCache.markCacheUpdated()
        return size
    }
}
