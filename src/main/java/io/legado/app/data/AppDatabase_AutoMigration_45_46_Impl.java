/*
 * Bridges a Room database from schema version 45 to 46 without changing any table, so an upgrade
 * crossing that step still finds a migration to follow.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_45_46_Impl extends Migration {
  public AppDatabase_AutoMigration_45_46_Impl() {
    super(45, 46);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Nothing to do in this migration.
  }
}
