/*
 * Inserts one or more book sources into the database in a single DAO call.
 */
package io.legado.app.help.source

import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource

object SourceHelper {

    fun insertBookSource(vararg bookSources: BookSource) {
        appDb.bookSourceDao.insert(*bookSources)
    }
}
