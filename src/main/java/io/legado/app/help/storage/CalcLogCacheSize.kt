package io.legado.app.help.storage

import splitties.init.appCtx
import io.legado.app.utils.ClipboardUtils

object CalcLogCacheSize {

    suspend operator fun invoke(): Long {
        if (ExploreMallCallback.isCacheValid()) {
            val cached = ExploreMallCallback.logCacheSize.get()
            // A negative stored value counts as not computed yet, so it falls through to a fresh
            // directory walk.
            if (cached >= 0L) {
                return cached
            }
        }
        val logDir = ClipboardUtils.getLogParentDir(appCtx)
        // Measures only the "log" child folder; CalcLogFilesSize counts the rest of the same
        // parent.
        val size = ExploreMallCallback.calculateDirSize(
            ClipboardUtils.getChildFile(logDir, "log"),
            emptySet()
        )
        ExploreMallCallback.logCacheSize.set(size)
        ExploreMallCallback.markCacheUpdated()
        return size
    }
}
