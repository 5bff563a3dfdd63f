/*
 * Bridges the Room schema from version 68 to 69 without changing any table, so an upgrade crossing
 * that step still has a migration to follow.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

// @formatter:on
// CHECKSTYLE:ON
@SuppressWarnings({"unchecked", "deprecation", "removal"})
final class AppDatabase_AutoMigration_68_69_Impl extends Migration {
  public AppDatabase_AutoMigration_68_69_Impl() {
    super(68, 69);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Nothing to do in this migration.
  }
}
