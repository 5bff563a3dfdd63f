package io.legado.app.help.storage

import splitties.init.appCtx
import io.legado.app.utils.ClipboardUtils

object CalcLogFilesSize {

    /**
     * Same parent directory as CalcLogCacheSize but stored separately as nonLogFilesSize, so the
     * two totals never overlap.
     */
    suspend operator fun invoke(): Long {
        if (ExploreMallCallback.isCacheValid()) {
            val cached = ExploreMallCallback.nonLogFilesSize.get()
            // A negative stored value counts as not computed yet.
            if (cached >= 0L) {
                return cached
            }
        }
        val logDir = ClipboardUtils.getLogParentDir(appCtx)
        // size of the whole directory, leaving out the "log" folder
        val size = ExploreMallCallback.calculateDirSize(
            logDir,
            setOf("log")
        )
        ExploreMallCallback.nonLogFilesSize.set(size)
        ExploreMallCallback.markCacheUpdated()
        return size
    }
}
