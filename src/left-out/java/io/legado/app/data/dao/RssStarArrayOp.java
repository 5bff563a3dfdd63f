/*
 * Couples an RssStarDao_Impl and an RssStar array with an opcode, so that invoke, given a
 * SQLiteConnection, runs one of two static helpers of that DAO.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.RssStar;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class RssStarArrayOp implements Function1 {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ RssStarDao_Impl dao;
    public final /* synthetic */ RssStar[] stars;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0:
                return RssStarDao_Impl.j(this.dao, this.stars, (SQLiteConnection) obj);
            default:
                return RssStarDao_Impl.l(this.dao, this.stars, (SQLiteConnection) obj);
        }
    }

    /**
     * The array is kept by reference, so the helper sees its contents as they are when invoke
     * runs, not when this object was made.
     */
    public /* synthetic */ RssStarArrayOp(RssStarDao_Impl rssStarDao_Impl, RssStar[] rssStarArr, int i) {
        this.opcode = i;
        this.dao = rssStarDao_Impl;
        this.stars = rssStarArr;
    }
}
