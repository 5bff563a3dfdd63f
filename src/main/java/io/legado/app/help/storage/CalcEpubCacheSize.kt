package io.legado.app.help.storage

import splitties.init.appCtx
import io.legado.app.utils.ClipboardUtils

object CalcEpubCacheSize {

    suspend operator fun invoke(): Long {
        if (ExploreMallCallback.isCacheValid()) {
            val cached = ExploreMallCallback.epubCacheSize.get()
            // A negative stored value counts as not computed yet, so it falls through to a fresh
            // directory walk.
            if (cached >= 0L) {
                return cached
            }
        }
        val epubDir = ClipboardUtils.getEpubParentDir(appCtx)
        // Measures only the "epub" child folder, with nothing excluded.
        val size = ExploreMallCallback.calculateDirSize(
            ClipboardUtils.getChildFile(epubDir, "epub"),
            emptySet()
        )
        ExploreMallCallback.epubCacheSize.set(size)
        ExploreMallCallback.markCacheUpdated()
        return size
    }
}
