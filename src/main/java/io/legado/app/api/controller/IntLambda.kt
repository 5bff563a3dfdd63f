package io.legado.app.api.controller

import io.legado.app.data.appDb
import io.legado.app.ui.book.read.config.ReadStyleStore
import splitties.init.appCtx

/** The counters of the backup items ([BackupController.backupItems]), one kind each. */
class IntLambda(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Each call queries its value afresh.
        return when (kind) {
            0 -> appDb.bookGroupDao.all.size
            1 -> appDb.bookSourceDao.all.size
            2 -> appDb.rssSourceDao.all.size
            3 -> appDb.rssStarDao.all.size
            4 -> appDb.replaceRuleDao.all.size
            5 -> appDb.readRecordDao.all.size
            // This reads detailsCount instead of the size of a fetched list.
            6 -> appDb.readRecordDao.detailsCount
            7 -> ReadStyleStore.loadStyles(appCtx).size
            8 -> appDb.searchKeywordDao.all.size
            9 -> appDb.txtTocRuleDao.all.size
            10 -> appDb.httpTTSDao.all.size
            11 -> appDb.keyboardAssistsDao.all.size
            12 -> appDb.dictRuleDao.all.size
            13 -> appDb.serverDao.all.size
            // The current time is passed in, so the count varies with the moment of the call.
            14 -> appDb.cacheDao.getRuntimeSourceCaches(System.currentTimeMillis()).size
            // Kinds 15 to 28 and the default were the lazy initializers of other classes merged
            // into this one (ChaCha stores' preferences, date formats, the device id, the app's
            // signature, the database itself); each class holds its own, so only the backup
            // counters stay here.
            else -> null
        }
    }
}
