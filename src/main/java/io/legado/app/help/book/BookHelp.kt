package io.legado.app.help.book

import splitties.init.appCtx
import java.io.File

object BookHelp {

    /** Deletes the cached book content. */
    fun clearCache() {
        // The folder itself goes too. A folder that is already missing is no error.
        File(appCtx.cacheDir, "book_cache").deleteRecursively()
    }
}
