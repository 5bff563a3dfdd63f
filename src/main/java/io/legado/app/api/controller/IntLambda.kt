package io.legado.app.api.controller

import android.content.pm.PackageManager
import android.provider.Settings
import android.util.SparseArray
import cn.hutool.crypto.digest.DigestUtil
import io.legado.app.data.appDb
import io.legado.app.ui.book.read.config.ReadStyleStore
import splitties.init.appCtx
import java.util.WeakHashMap

/** The counters of the backup items ([BackupController.backupItems]), one kind each. */
class IntLambda(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Each call queries or creates its value afresh.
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
            // Kinds 15 to 18 return a new empty container on every call.
            15 -> WeakHashMap<Any, Any>()
            17 -> SparseArray<Any>()
            18 -> SparseArray<Any>()
            // FastDateFormat.getInstance returns cached instances for equal patterns.
            23 -> org.apache.commons.lang3.time.FastDateFormat.getInstance("HH:mm")
            24 -> org.apache.commons.lang3.time.FastDateFormat.getInstance("yyyy/MM/dd HH:mm")
            25 -> org.apache.commons.lang3.time.FastDateFormat.getInstance("yy-MM-dd-HH-mm-ss")
            26 -> Settings.System.getString(
                appCtx.contentResolver,
                "android_id"
            ) ?: "null"

            // This is the uppercase hex SHA-256 of the first signature. It throws if signatures is
            // null or empty.
            28 -> DigestUtil.sha256Hex(
                appCtx.packageManager.getPackageInfo(
                    appCtx.packageName,
                    PackageManager.GET_SIGNATURES
                ).signatures!![0].toByteArray()
            ).uppercase()

            // Kinds 16, 19 to 22, 27 and the first commit's default (appDbOrNull) call members
            // that exist in no file and no served library (MapFactory, ConstantValues,
            // appDbOrNull; the ChaCha stores keep their preferences in a private lazy, with no
            // openPreferences), so they stay out.
            else -> null
        }
    }
}
