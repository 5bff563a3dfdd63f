/*
 * Wraps a server DAO as a Function1 that, given a SQLiteConnection, reads servers. Mode 0 calls
 * runGetAll and any other mode calls runObserveAll, and no array or id is captured.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ServerDaoAction implements Function1 {
    // Selects which DAO operation runs on the connection
    public final int            kind;
    public final ServerDao_Impl dao;

    public ServerDaoAction(ServerDao_Impl serverDao_Impl, int i) {
        this.kind = i;
        this.dao = serverDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ServerDao_Impl.runGetAll(this.dao, (SQLiteConnection) obj);
            default:
                return ServerDao_Impl.runObserveAll(this.dao, (SQLiteConnection) obj);
        }
    }
}
