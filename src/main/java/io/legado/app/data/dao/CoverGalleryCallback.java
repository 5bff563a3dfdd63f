/*
 * Turns a CoverGalleryDao_Impl and one CoverGalleryGroup into a function of an SQLiteConnection.
 * caseIndex decides whether the group is inserted or updated once the connection is supplied.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.CoverGalleryGroup;
import kotlin.jvm.functions.Function1;

public final class CoverGalleryCallback implements Function1 {
  /**
   * 0 selects the insert path. All other values select the update path.
   */
  public final int caseIndex;

  public final CoverGalleryDao_Impl dao;

  public final CoverGalleryGroup group;

  public CoverGalleryCallback(final CoverGalleryDao_Impl dao, final CoverGalleryGroup group, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.dao = dao;
    this.group = group;
  }

  @Override
  public final Object invoke(final Object connection) {
    switch(caseIndex) {
      case 0:
      // Whatever access$insertGroupAndReturnIdTask returns is passed back to the caller as this
      // function's result.
      return CoverGalleryDao_Impl.access$insertGroupAndReturnIdTask(this.dao, this.group, (SQLiteConnection) connection);
      default:
      return CoverGalleryDao_Impl.access$updateGroupWithConnectionTask(this.dao, this.group, (SQLiteConnection) connection);
    }
  }
}
