/*
 * Holds an RssArticleDao_Impl and an RssArticle array. On invoke it passes them, with the supplied
 * SQLiteConnection, to one of three static helpers of that DAO, picked by the opcode.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.RssArticle;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class RssArticleArrayOp implements Function1 {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ RssArticleDao_Impl dao;
    public final /* synthetic */ RssArticle[] articles;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Opcodes 0 and 1 are matched directly; 2 and any other value fall to the default, so an
        // unexpected number runs the third helper without complaint.
        switch (this.opcode) {
            case 0:
                return RssArticleDao_Impl.e(this.dao, this.articles, (SQLiteConnection) obj);
            case 1:
                return RssArticleDao_Impl.a(this.dao, this.articles, (SQLiteConnection) obj);
            default:
                return RssArticleDao_Impl.i(this.dao, this.articles, (SQLiteConnection) obj);
        }
    }

    public /* synthetic */ RssArticleArrayOp(RssArticleDao_Impl rssArticleDao_Impl, RssArticle[] rssArticleArr, int i) {
        this.opcode = i;
        this.dao = rssArticleDao_Impl;
        this.articles = rssArticleArr;
    }
}
