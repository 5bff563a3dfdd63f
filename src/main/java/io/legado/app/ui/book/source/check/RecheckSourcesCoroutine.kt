/*
 * Passes the given sources straight to startCheck without any filtering.
 */
package io.legado.app.ui.book.source.check

/**
 * 协程版本的重新检测方法。
 */
internal suspend fun CheckSourceViewModel.recheckSources(sources: List<io.legado.app.data.entities.BookSource>) {
    startCheck(sources)
}
