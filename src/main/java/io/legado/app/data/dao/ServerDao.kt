/*
 * Server storage: row writes, deletes by row or by id, one read by id and the full list as a flow
 * or a value.
 */
package io.legado.app.data.dao

import io.legado.app.data.entities.Server
import kotlinx.coroutines.flow.Flow

/**
 * Implemented by ServerDao_Impl, which the database instantiates itself.
 */
interface ServerDao {

    fun insert(vararg server: Server)

    fun delete(vararg server: Server)

    fun update(vararg server: Server)

    fun delete(id: Long)

    fun deleteAll()

    fun deleteDefault()

    /**
     * Null when no server has this id.
     */
    fun get(id: Long): Server?

    fun observeAll(): Flow<List<Server>>

    val all: List<Server>
}
