/*
 * Keeps the direct-link upload rules in the app database and reports upload history totals.
 * initDefaultRule finds the built-in rule by its current URL, a legacy URL or its summary. It
 * rewrites that rule to the current values, marks it default and sets a preference flag, so later
 * calls return early while the stored row still matches. initRulesIfEmpty and backupRule write
 * only when the rule table is empty, seeding from the helper's list or its cached rule.
 * getDefaultRule falls back to the first listed rule when none is flagged default.
 */
package io.legado.app.model.upload

import io.legado.app.data.appDb
import io.legado.app.data.dao.DirectLinkUploadRuleDao
import io.legado.app.data.dao.UploadHistoryDao
import io.legado.app.data.entities.DirectLinkUploadRule
import io.legado.app.help.DirectLinkUpload
import io.legado.app.help.DirectLinkUploadHelper
import io.legado.app.utils.defaultSharedPreferences
import splitties.init.appCtx

@Suppress("MemberVisibilityCanBePrivate")
class DirectLinkUploadRules {

    val ruleDao: DirectLinkUploadRuleDao = appDb.directLinkUploadRuleDao
    val uploadHistoryDao: UploadHistoryDao = appDb.uploadHistoryDao

    suspend fun initDefaultRule() {
        val default = DirectLinkUpload.Rule(
            uploadUrl = "https://upload.example/api.php," +
                    """{"method":"POST","body":{"file":"fileRequest"},"type":"multipart/form-data"}""",
            downloadUrlRule = "$.downurl",
            summary = "默认外链（不定期删除）",
            compress = false
        )
        // 依次按新地址、旧地址、说明查找已有规则
        val existing = ruleDao.getByUploadUrl(default.uploadUrl)
            ?: ruleDao.getByUploadUrl(
                "https://upload-legacy.example/api.php," +
                        """{"method":"POST","body":{"file":"fileRequest"},"type":"multipart/form-data"}"""
            )
            ?: ruleDao.getBySummary(default.summary)
        val prefs = appCtx.defaultSharedPreferences
        val alreadyReady = prefs.getBoolean(DEFAULT_RULE_READY_KEY, false)
        // The early return needs the flag plus a match on upload URL, download rule and summary;
        // compress and sortOrder are not compared, so drift in those is not repaired while the
        // flag is set.
        if (alreadyReady &&
            existing != null &&
            existing.uploadUrl == default.uploadUrl &&
            existing.downloadUrlRule == default.downloadUrlRule &&
            existing.summary == default.summary
        ) {
            return
        }
        // An existing row keeps its id while its fields and sortOrder are reset; a missing one is
        // inserted first.
        val targetId = if (existing == null) {
            ruleDao.insert(
                DirectLinkUploadRule(
                    uploadUrl = default.uploadUrl,
                    downloadUrlRule = default.downloadUrlRule,
                    summary = default.summary,
                    compress = default.compress,
                    sortOrder = 0,
                    isDefault = false,
                )
            )
            // The id is read back by upload URL; if that lookup fails, neither the default nor the
            // flag is set, so the next call tries again.
            ruleDao.getByUploadUrl(default.uploadUrl)?.id ?: return
        } else {
            ruleDao.update(
                existing.copy(
                    uploadUrl = default.uploadUrl,
                    downloadUrlRule = default.downloadUrlRule,
                    summary = default.summary,
                    compress = default.compress,
                    sortOrder = 0,
                    updatedAt = System.currentTimeMillis()
                )
            )
            existing.id
        }
        // The flag is written last, so an exception in any earlier step leaves it unset and the
        // work is redone on the next call.
        ruleDao.setDefault(targetId)
        prefs.edit().putBoolean(DEFAULT_RULE_READY_KEY, true).apply()
    }

    suspend fun getDefaultRule(): DirectLinkUploadRule? {
        // With no rule flagged default, the first row from getAll is used; an empty table yields
        // null.
        return ruleDao.getDefault() ?: ruleDao.getAll().firstOrNull()
    }

    suspend fun getUploadStats(): UploadStats {
        val total = uploadHistoryDao.getCount()
        val success = uploadHistoryDao.getSuccessCount()
        // A null size total counts as 0.
        val totalSize = uploadHistoryDao.getTotalUploadSize() ?: 0L
        // Failures are derived as total minus successes, so 10 uploads with 7 successes report 3
        // failed.
        return UploadStats(
            totalUploads = total,
            successfulUploads = success,
            failedUploads = total - success,
            totalUploadSize = totalSize
        )
    }

    /**
     *初始化内置规则
     */
    suspend fun initRulesIfEmpty() {
        if (ruleDao.getCount() <= 0) {
            // List order sets sortOrder and only index 0 becomes default, so the third rule gets
            // sortOrder 2 and isDefault false.
            ruleDao.insert(*DirectLinkUploadHelper.defaultRules.mapIndexed { index, rule ->
                DirectLinkUploadRule(
                    uploadUrl = rule.uploadUrl,
                    downloadUrlRule = rule.downloadUrlRule,
                    summary = rule.summary,
                    compress = rule.compress,
                    sortOrder = index,
                    isDefault = index == 0
                )
            }.toTypedArray())
        }
    }

    /**
     * 规则表为空时导入缓存中的规则，并清除缓存
     */
    suspend fun backupRule() {
        // With no cached rule there is nothing to import.
        val r = DirectLinkUploadHelper.getRule() ?: return
        if (ruleDao.getCount() == 0) {
            ruleDao.insert(
                DirectLinkUploadRule(
                    uploadUrl = r.uploadUrl,
                    downloadUrlRule = r.downloadUrlRule,
                    summary = r.summary,
                    compress = r.compress,
                    sortOrder = 0,
                    isDefault = true
                )
            )
            // The cache is cleared only after an import; if the table already has rules, the
            // cached rule stays.
            DirectLinkUploadHelper.removeRuleCache()
        }
    }

    companion object {
        /**
         * Changing this key makes initDefaultRule repeat its full update once, since the new key
         * starts unset.
         */
        private const val DEFAULT_RULE_READY_KEY = "chacha_direct_link_default_ready_v1"
    }

}
