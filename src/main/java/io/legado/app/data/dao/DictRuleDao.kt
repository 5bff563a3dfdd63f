/*
 * Dictionary rule storage: varargs writes, flows of all, enabled, disabled and searched rules, and
 * blocking list reads.
 */
package io.legado.app.data.dao

import io.legado.app.data.entities.DictRule
import kotlinx.coroutines.flow.Flow

/**
 * Implemented by DictRuleDao_Impl, which the database instantiates itself.
 */
interface DictRuleDao {

    fun insert(vararg dictRules: DictRule)

    fun update(vararg dictRules: DictRule)

    fun delete(vararg dictRules: DictRule)

    fun deleteAll()

    fun flowAll(): Flow<List<DictRule>>

    fun flowEnabled(): Flow<List<DictRule>>

    fun flowDisabled(): Flow<List<DictRule>>

    fun flowSearch(key: String): Flow<List<DictRule>>

    val all: List<DictRule>

    val enabled: List<DictRule>

    /**
     * Name is the primary key, so at most one rule matches; null when none does.
     */
    fun getByName(name: String): DictRule?
}
