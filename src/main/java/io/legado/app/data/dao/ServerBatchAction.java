/*
 * Packages a server DAO and a server array as a Function1 that, when given a SQLiteConnection,
 * applies one batch write to every server in the array and returns the runner's result.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.Server;

import kotlin.jvm.functions.Function1;

public final class ServerBatchAction implements Function1 {
    // Selects which DAO operation runs on the connection
    public final int            kind;
    public final ServerDao_Impl dao;
    public final Server[]       servers;

    public ServerBatchAction(ServerDao_Impl serverDao_Impl, Server[] serverArr, int i) {
        this.kind = i;
        this.dao = serverDao_Impl;
        this.servers = serverArr;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 inserts and mode 1 deletes. Any other value, for example 2, updates. Each branch
        // hands the same array and connection to a static runner on ServerDao_Impl.
        switch (this.kind) {
            case 0:
                return ServerDao_Impl.runInsert(this.dao, this.servers, (SQLiteConnection) obj);
            case 1:
                return ServerDao_Impl.runDelete(this.dao, this.servers, (SQLiteConnection) obj);
            default:
                return ServerDao_Impl.runUpdate(this.dao, this.servers, (SQLiteConnection) obj);
        }
    }
}
