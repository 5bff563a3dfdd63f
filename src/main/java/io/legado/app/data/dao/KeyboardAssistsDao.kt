/*
 * Keyboard assist storage, each entry keyed by type and key; reads come as flows or lists, for all
 * entries or one type.
 */
package io.legado.app.data.dao

import io.legado.app.data.entities.KeyboardAssist
import kotlinx.coroutines.flow.Flow

/**
 * Implemented by KeyboardAssistsDao_Impl, which the database instantiates itself.
 */
interface KeyboardAssistsDao {

    fun insert(vararg assists: KeyboardAssist)

    fun delete(vararg assists: KeyboardAssist)

    fun update(vararg assists: KeyboardAssist)

    /**
     * The only suspending member; the others run on the calling thread.
     */
    suspend fun deleteAll()

    val flowAll: Flow<List<KeyboardAssist>>

    val all: List<KeyboardAssist>

    fun flowByType(type: Int): Flow<List<KeyboardAssist>>

    fun getByType(type: Int): List<KeyboardAssist>

    val maxSerialNo: Int
}
