/*
 * Wraps an RssReadRecordDao_Impl and an RssReadRecord array as a Kotlin Function1 that, given a
 * SQLiteConnection, calls one of two static helpers on that DAO.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.RssReadRecord;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class RssReadRecordArrayOp implements Function1 {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ RssReadRecordDao_Impl dao;
    public final /* synthetic */ RssReadRecord[] records;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A single comparison decides the helper: opcode 0 takes the first, every other value the
        // second. The helper's return value is passed back unchanged.
        switch (this.opcode) {
            case 0:
                return RssReadRecordDao_Impl.b(this.dao, this.records, (SQLiteConnection) obj);
            default:
                return RssReadRecordDao_Impl.g(this.dao, this.records, (SQLiteConnection) obj);
        }
    }

    public /* synthetic */ RssReadRecordArrayOp(RssReadRecordDao_Impl rssReadRecordDao_Impl, RssReadRecord[] rssReadRecordArr, int i) {
        this.opcode = i;
        this.dao = rssReadRecordDao_Impl;
        this.records = rssReadRecordArr;
    }
}
