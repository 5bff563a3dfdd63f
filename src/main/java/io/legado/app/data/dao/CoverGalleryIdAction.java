/*
 * Binds a cover-gallery DAO and a gallery id into a Function1. The type the argument must have
 * depends on the mode chosen at construction.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CoverGalleryIdAction implements Function1 {
    // Selects which DAO operation runs for the id
    public final int kind;

    public final CoverGalleryDao_Impl dao;
    public final long                 galleryId;

    public CoverGalleryIdAction(CoverGalleryDao_Impl coverGalleryDao_Impl, long j, int i) {
        this.kind = i;
        this.dao = coverGalleryDao_Impl;
        this.galleryId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 casts the argument to a Continuation and runs
        // access$setDefaultGroupInTransactionTask for the id. Other modes cast it to a
        // SQLiteConnection and run access$queryGroupWithImagesTask for that id. Handing the wrong
        // argument type to either mode throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CoverGalleryDao_Impl.access$setDefaultGroupInTransactionTask(this.dao, this.galleryId, (Continuation) obj);
            default:
                return CoverGalleryDao_Impl.access$queryGroupWithImagesTask(this.dao, this.galleryId, (SQLiteConnection) obj);
        }
    }
}
