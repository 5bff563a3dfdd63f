package io.legado.app.help

import io.legado.app.data.appDb
import io.legado.app.data.entities.DirectLinkUploadRule
import kotlinx.coroutines.runBlocking

/** The direct link upload settings that a backup holds. */
object DirectLinkUploadHelper {

    /** The rule in use: the default one, or none when no rule is set up. */
    fun getRule(): DirectLinkUploadRule? = runBlocking { appDb.directLinkUploadRuleDao.getDefault() }
}
