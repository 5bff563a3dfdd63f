/*
 * Packages a cookie DAO and a cookie array as a Function1 that runs one batch operation when
 * handed a SQLiteConnection. The mode is fixed at construction and read only inside invoke.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.Cookie;

import kotlin.jvm.functions.Function1;

public final class CookieBatchAction implements Function1 {
    // Selects which DAO operation runs on the connection
    public final int            kind;
    public final CookieDao_Impl dao;
    public final Cookie[]       cookies;

    public CookieBatchAction(CookieDao_Impl cookieDao_Impl, Cookie[] cookieArr, int i) {
        this.kind = i;
        this.dao = cookieDao_Impl;
        this.cookies = cookieArr;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 runs runInsert and any other value, such as 1 or -5, runs runDelete. The argument
        // is cast to SQLiteConnection, so passing anything else throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CookieDao_Impl.runInsert(this.dao, this.cookies, (SQLiteConnection) obj);
            default:
                return CookieDao_Impl.runDelete(this.dao, this.cookies, (SQLiteConnection) obj);
        }
    }
}
