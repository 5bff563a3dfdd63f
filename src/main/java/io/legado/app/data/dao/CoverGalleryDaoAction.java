/*
 * Binds a cover-gallery DAO to a Function1 that, given a SQLiteConnection, runs one of the DAO's
 * group queries through its access$ bridge methods and returns that query's result.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class CoverGalleryDaoAction implements Function1 {
    // Selects which DAO operation runs on the connection
    public final int                  kind;
    public final CoverGalleryDao_Impl dao;

    public CoverGalleryDaoAction(CoverGalleryDao_Impl coverGalleryDao_Impl, int i) {
        this.kind = i;
        this.dao = coverGalleryDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 calls access$queryDefaultGroupWithImagesTask and any other value calls
        // access$queryGroupsWithImagesTask. Both receive the same connection, cast from the
        // argument.
        switch (this.kind) {
            case 0:
                return CoverGalleryDao_Impl.access$queryDefaultGroupWithImagesTask(this.dao, (SQLiteConnection) obj);
            default:
                return CoverGalleryDao_Impl.access$queryGroupsWithImagesTask(this.dao, (SQLiteConnection) obj);
        }
    }
}
